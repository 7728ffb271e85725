/*
 * Holds two amount results as Strings: the buy-model config amount and the share amount.
 */
package com.minovik.module_crowd.bean;

public class PromoteAmountCountBean {

    public String buyModelConfigAmount;
    public String shareAmount;
}
