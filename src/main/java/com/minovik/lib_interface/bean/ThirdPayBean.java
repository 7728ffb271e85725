/*
 * Holds three public strings, payNoId, payTypeCode and tradeNo, with no behaviour.
 */
package com.minovik.lib_interface.bean;

public class ThirdPayBean {
    public String payNoId;
    public String payTypeCode;
    public String tradeNo;
}
