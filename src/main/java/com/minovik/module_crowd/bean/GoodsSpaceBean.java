/*
 * Pairs a sale-unit code with its name.
 */
package com.minovik.module_crowd.bean;

/**
 * 描述：销售单位
 */
public class GoodsSpaceBean {

    public String specUnitCode;
    public String specUnitName;
}
