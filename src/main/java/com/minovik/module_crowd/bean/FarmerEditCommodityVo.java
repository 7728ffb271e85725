/*
 * Carries an edited commodity: its images, detail and type lists, times, status, and specs with
 * name and price.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class FarmerEditCommodityVo {

    public String commodityDetail;
    public String commodityImg;
    public String commodityImg2;
    public String commodityImg3;
    public String commodityImg4;
    public String commodityImg5;
    /**
     * This is a Long here, unlike the String commodityMainId in FarmerCommodityVo.
     */
    public Long commodityMainId;
    public String commodityName;
    public String endTime;
    public String headImg;
    public String startTime;
    public String status;
    public List<String> commodityDetailList;
    public List<String> commodityTypeList;
    public List<FarmerCommoditySpecVoListBean> farmerCommoditySpecVoList;


    public static class FarmerCommoditySpecVoListBean {

        /**
         * The spec key here is commoditySpecId, not the specId used in FarmerCommodityVo.
         */
        public String commoditySpecId;
        public String specName;
        public String specPrice;
    }
}
