/*
 * Plain payment request fields. source defaults to "android", and the rest stay null until they
 * are set.
 */
package com.minovik.lib_interface.bean;

public class BuyModelPayVo {
    public String payNoId;
    public String payTypeCode;
    public String source = "android";
    public String privateKey;
    public String tradeSign;
}
