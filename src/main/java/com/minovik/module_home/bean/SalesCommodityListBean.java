/*
 * Holds an Integer days list and commodity entries whose String commodityMainId matches the type
 * that loadSalesList takes.
 */
package com.minovik.module_home.bean;

import java.util.List;

public class SalesCommodityListBean {

    public List<Integer> daysList;
    public List<SaleCommodityListEntity> saleCommodityList;

    public static class SaleCommodityListEntity {

        public String commodityName;
        public String commodityMainId;
    }
}
