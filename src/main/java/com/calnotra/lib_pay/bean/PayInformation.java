/*
 * Data that getBaoFuPayData returns for the payment page: card, identity, amount, limit, order
 * number and order time fields.
 */
package com.calnotra.lib_pay.bean;

/**
 * 宝付页面所需要的数据
 */
public class PayInformation {
    public String bankCardName;
    public String bankCardNo;
    public String bankImgUrl;
    public String idNo;
    public double limitMoney;
    public double money;
    public String orderNo;
    public long    orderTime;
    public String realName;
    public String userPhone;
}
