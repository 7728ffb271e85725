/*
 * Pairs a commodity type id with its name, both as Strings.
 */
package com.minovik.module_crowd.bean;

/**
 * 描述：上架分类
 */
public class PublishGoodsTypeBean {

    public String commodityTypeId;
    public String commodityTypeName;
}
