/*
 * One promotion region record. It is Serializable, and isCheck starts false on each instance.
 */
package com.minovik.module_crowd.bean;

import java.io.Serializable;

/**
 * 描述：推广地区数据
 */
public class PromotionAreaBean implements Serializable {

    public String createTime;
    public String detail;
    public String id;
    public String regionName;
    public String updateTime;
    public String version;
    public boolean isCheck = false;
}
