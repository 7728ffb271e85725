/*
 * Response shape for goToBaoFuPrePay: a message code plus trade number and unique_code.
 */
package com.calnotra.lib_pay.bean;

public class BaoFuPayResult {
    public String    msgCode;
    public MsgContent msgContent;

    public static class MsgContent {
        public String tradeNo;
        public String unique_code;
    }
}
