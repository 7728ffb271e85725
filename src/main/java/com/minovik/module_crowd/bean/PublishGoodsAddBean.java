/*
 * Holds a receive-goods code and a boxed commodityId that may be null.
 */
package com.minovik.module_crowd.bean;

public class PublishGoodsAddBean {

    public String receiveGoodsCode;
    public Integer commodityId;
}
