/*
 * Gives an overview of one commodity: its main data, its spec list and its promotion ways, each
 * held in a nested class with public fields only.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

/**
 * 描述：推广总览
 */
public class PromotionOverview {

    public FarmerCommodityMainDTOBean farmerCommodityMainDTO;
    public List<FarmerCommoditySpecDTOListBean> farmerCommoditySpecDTOList;
    public List<FarmerPromotionWayDTOListBean> farmerPromotionWayDTOList;

    public static class FarmerCommodityMainDTOBean {

        public String commodityImg;
        /**
         * This is a String here, while CrowdPromoteDetailBean keeps it as a Long.
         */
        public String commodityMainId;
        public String commodityName;
        public String status;
    }

    public static class FarmerCommoditySpecDTOListBean {

        public String farmerCommodityStock;
        /**
         * This Boolean may be null, unlike the primitive groupEditable in CrowdPromoteDetailBean.
         */
        public Boolean groupEditable;
        public String mainId;
        public String specId;
        public String specName;
        public String specPrice;
        public String specUnitCode;
        public String specUnitName;
        public String specWeight;
    }

    public static class FarmerPromotionWayDTOListBean {

        public String detail;
        public String icon;
        public String image;
        public String name;
        public String promotionWayType;
        public String url;
        /**
         * Primitive, so false unless set.
         */
        public boolean configurable;
    }
}
