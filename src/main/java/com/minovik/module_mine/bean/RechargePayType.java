/*
 * One recharge payment option, as listed by the pay-way query for a platform.
 */
package com.minovik.module_mine.bean;

public class RechargePayType {

    public int id;
    public long createTime;
    public long updateTime;
    public int version;
    public String status;
    public String payCode;
    public String imgUrl;
    public String remark;
    public String minAmout;
    public String maxAmout;
    public int sort;
    public String payName;
    /**
     * Starts false. minAmout and maxAmout are Strings, so they must be parsed before any amount
     * comparison.
     */
    public boolean isChecked = false;
}
