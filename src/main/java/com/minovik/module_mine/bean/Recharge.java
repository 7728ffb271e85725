/*
 * The result of a recharge request: the amount and the order number.
 */
package com.minovik.module_mine.bean;

public class Recharge {

    public double amount;
    public String orderNo;
}
