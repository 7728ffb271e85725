/*
 * One sales value with its time, both Strings; getSalesList delivers a list of these.
 */
package com.minovik.module_home.bean;

public class SalesListBean {

    public String sales;
    public String time;
}
