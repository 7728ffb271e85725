/*
 * Four sales summary figures, all Strings, delivered to SalesView.showSalesData.
 */
package com.minovik.module_home.bean;

public class SalesDataBean {

    public String orderCount;
    public String salesBack;
    public String saleAmount;
    public String sales;

}
