/*
 * Carries one commodity's detail: the commodity block with images, dates, status and spec list,
 * plus the farmer's name and head image at the top level. It has only public fields and no logic.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class CrowdCommodityDetailBean {

   public FarmerCommodityDTOEntity farmerCommodityDTO;
   public String farmerName;
   public String headImg;

   public static class FarmerCommodityDTOEntity {

      public String commodityDetail;
      public String commodityImg;
      public String commodityImg2;
      public String commodityImg3;
      public String commodityImg4;
      public String commodityImg5;
      /**
       * This is a Long here, while ConfigDetail keeps the same field as a String.
       */
      public Long commodityMainId;
      public String commodityName;
      public String commodityTypeId;
      public String commodityTypeName;
      /**
       * Start and end times are Strings in this class, not the Long values used in ConfigDetail.
       */
      public String endTime;
      public String headImg;
      public String startTime;
      public String status;
      public List<String> commodityDetailImageList;
      public List<String> commodityImgList;
      public List<FarmerCommoditySpecDTOListEntity> farmerCommoditySpecDTOList;

      public static class FarmerCommoditySpecDTOListEntity {

         public String farmerCommodityStock;
         public String mainId;
         public String specId;
         public String specName;
         public String specPrice;
         public String specUnitCode;
         public String specUnitName;
         public String specWeight;
      }
   }
}
