/*
 * Groups the promotion data of a commodity: one statistics block, a list of config records and a
 * list of buy configs. Both list types carry a buyModelConfigId field along with status, channel
 * and way type. All members are public fields with no logic.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class PromoteWayInfoBean {

    public CommodityPromotionDataDTOEntity commodityPromotionDataDTO;
    public List<CommodityConfigRecordDTOListEntity> commodityConfigRecordDTOList;
    public List<FarmerCommodityBuyConfigDTOEntity> farmerCommodityBuyConfigDTOList;

    public static class CommodityPromotionDataDTOEntity {

        /**
         * All statistics are Strings, so sums or comparisons need parsing first.
         */
        public String clickCount;
        public String liveCount;
        public String openGroupCount;
        public String promotionStoreNum;
        public String saleAmount;
        public String sales;
        public String salesBack;
        public String shareCount;
        public String storeCollectCount;
        public String successGroupCount;
        public String viewNum;
    }

    public static class CommodityConfigRecordDTOListEntity {

        public String buyModelConfigId;
        public String createTime;
        public String promotionWayType;
        public String status;
        public String saleChannelType;
        /**
         * Primitive, so false on each new instance.
         */
        public boolean checked;
    }

    public static class FarmerCommodityBuyConfigDTOEntity {
        public String buyModelConfigId;
        public String commodityId;
        public String commoditySpecId;
        public String commoditySpecName;
        public String commoditySpecPrice;
        public String specCode;
        public String specName;
        public String createTime;
        public String status;
        /**
         * Stock, counts, prices and fees in this class are Strings, unlike the int and double
         * fields of FarmerBuyModelConfigDTOListBean.
         */
        public String buyModelStock;
        public String promotionCount;
        public String promotionNumber;
        public String promotionPrice;
        public String promotionQuantity;
        public String groupNumber;
        public String promotionFee;
        public String burstPromotionUnit;
        public String fansShareFee;
        public String saleChannelType;
        public String promotionWayType;
        public String commission;

        /**
         * These times are boxed Longs, while createTime is a String. Both may be null.
         */
        public Long endTime;
        public Long startTime;
    }
}
