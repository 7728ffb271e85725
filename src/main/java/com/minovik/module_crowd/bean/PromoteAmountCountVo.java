/*
 * Holds promotion counts, price and way type. The numeric fields default to zero.
 */
package com.minovik.module_crowd.bean;

public class PromoteAmountCountVo {

    public int promotionCount;
    public double promotionPrice;
    public int promotionQuantity;
    public String promotionWayType;
}
