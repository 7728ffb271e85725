/*
 * Describes one sale channel. isCheck starts false on each new instance.
 */
package com.minovik.module_crowd.bean;

public class SellChannelBean {

    public String detail;
    public String icon;
    public String image;
    public String name;
    public String saleChannelType;
    public String url;
    public boolean isCheck=false;
}
