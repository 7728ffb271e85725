/*
 * One buy-model config row. commission and promotionPrice are boxed and may be null, while the
 * other numbers default to zero.
 */
package com.minovik.module_crowd.bean;

public class FarmerBuyModelConfigDTOListBean {

    public String buyModelConfigId;
    public Double commission;
    public int groupNumber;
    public int promotionCount;
    public double promotionFee;
    public int promotionNumber;
    public Double promotionPrice;
    public int promotionQuantity;
}
