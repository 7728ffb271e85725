/*
 * Carries a commodity with its images, detail list, times, specs, sale channels, warehouses and
 * type list. Both this class and its spec class implement Serializable, so they can go through
 * Java serialization together.
 */
package com.minovik.module_crowd.bean;

import java.io.Serializable;
import java.util.List;

public class FarmerCommodityVo implements Serializable {

    public String commodityDetail;
    public String commodityImg;
    public String commodityImg2;
    public String commodityImg3;
    public String commodityImg4;
    public String commodityImg5;
    public String commodityMainId;
    public String commodityName;
    public String commodityTypeName;
    public String endTime;
    public String startTime;
    public String headImg;
    public List<String> commodityDetailList;
    public List<FarmerCommoditySpecVoListBean> farmerCommoditySpecVoList;
    public List<String> saleChannelTypeList;
    public List<String> warehouseList;
    public List<String> commodityTypeList;

    /**
     * Must stay Serializable as well, since the outer class holds a list of these.
     */
    public static class FarmerCommoditySpecVoListBean implements Serializable {

        public String specId;
        public String specName;
        public String specPrice;
    }
}
