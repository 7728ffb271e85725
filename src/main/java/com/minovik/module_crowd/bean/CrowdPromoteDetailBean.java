/*
 * Holds the promotion view of one commodity: collected statistics, the commodity with its specs, a
 * haveWay flag, a receive-goods code, the sale channel and the list of promotion ways. All members
 * are public fields with no logic. Counts and amounts are kept as Strings, so any arithmetic on
 * them needs parsing first.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class CrowdPromoteDetailBean {

   public CollectPromotionDataBean collectPromotionData;
   /**
    * Primitive boolean, so false unless set.
    */
   public boolean haveWay;
   public FarmerCommodityDTOBean farmerCommodityDTO;
   public String receiveGoodsCode;
   public String saleChannelType;
   public List<FarmerPromotionWayDTOListBean> farmerPromotionWayDTOList;

   public static class CollectPromotionDataBean {

      /**
       * Every statistic in this block is a String, even the counts and amounts.
       */
      public String clickCount;
      public String liveCount;
      public String openGroupCount;
      public String orderCount;
      public String promotionStoreNum;
      public String saleAmount;
      public String sales;
      public String salesBack;
      public String shareCount;
      public String storeCollectCount;
      public String successGroupCount;
      public String viewNum;
   }

   public static class FarmerCommodityDTOBean {

      /**
       * Primitive boolean, so false when no value is given.
       */
      public boolean allowOnShelf;
      public String commodityDetail;
      public String commodityImg;
      public String commodityImg2;
      public String commodityImg3;
      public String commodityImg4;
      public Long commodityMainId;
      public String commodityName;
      public String commodityTypeId;
      public String commodityTypeName;
      public String endTime;
      public String headImg;
      public String startTime;
      public String status;
      public List<String> commodityDetailImageList;
      public List<String> commodityImgList;
      public List<FarmerCommoditySpecDTOListBean> farmerCommoditySpecDTOList;

      public static class FarmerCommoditySpecDTOListBean {

         public String farmerCommodityStock;
         public boolean groupEditable;
         public String mainId;
         public String pressingStockNum;
         /**
          * specId is a Long here but a String in the other spec beans, so copying between them
          * needs a conversion.
          */
         public Long specId;
         public String specName;
         public String specPrice;
         public String specUnitCode;
         public String specUnitName;
         public String specWeight;
         public boolean haveNormalConfig;
      }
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
