/*
 * Holds one commodity's group-buy setup as plain public fields: the commodity with its spec list,
 * a buy-model block with its config rows, time and price bounds, a share reward, and a list of
 * promotion rules. The nested types have no logic. The boxed fields (Long, Double, Boolean) stay
 * null until set, so code that reads them must allow for null.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class ConfigDetail {

    public FarmerCommodityDTOBean farmerCommodityDTO;
    public FarmerBuyModelDTOBean farmerBuyModelDTO;
    /**
     * Boxed Long, so it is null when no value is set, unlike the primitive fields further down.
     */
    public Long groupConfigBanEditTime;
    public Long groupConfigEffectTime;
    public Double maxPrice;
    public Double minPrice;
    public String shareReward;
    public List<PromotionRuleDTOListBean> promotionRuleDTOList;

    public static class FarmerCommodityDTOBean {

        public String commodityDetail;
        public String commodityImg;
        public String commodityImg2;
        public String commodityImg3;
        public String commodityImg4;
        public String commodityMainId;
        public String commodityName;
        public String commodityTypeId;
        public String commodityTypeName;
        public String headImg;
        public String status;
        public Long startTime;
        public Long endTime;
        public List<String> commodityImgList;
        public List<FarmerCommoditySpecDTOListBean> farmerCommoditySpecDTOList;

        public static class FarmerCommoditySpecDTOListBean {

            public String farmerCommodityStock;
            public String mainId;
            public String specId;
            public String specName;
            public String specPrice;
            public String specUnitCode;
            public String specUnitName;
            public String specWeight;
            public String pressingStockNum;
            /**
             * This Boolean may be null, while the primitive haveNormalConfig below defaults to
             * false.
             */
            public Boolean groupEditable;
            public boolean haveNormalConfig;
        }
    }

    public static class FarmerBuyModelDTOBean {

        public String promotionWayType;
        public String saleChannelType;
        public Long startTime;
        public Long endTime;
        public String stock;
        /**
         * The rows use the top-level FarmerBuyModelConfigDTOListBean, which FarmerBuyModelVo also
         * uses for its config list.
         */
        public List<FarmerBuyModelConfigDTOListBean> farmerBuyModelConfigDTOList;
    }

    public static class PromotionRuleDTOListBean {
        public Double maxPrice;
        public Double minPrice;
        public int number;
        public Double rewardAmount;
        public boolean checked;
        /**
         * Starts false on every new instance and is set apart from checked.
         */
        public boolean isSelect = false;
    }
}
