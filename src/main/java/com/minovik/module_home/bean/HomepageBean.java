/*
 * Data holder for the home page response, with public fields and no logic. It carries three flags,
 * four lists of shop bar, sale channel, promotion and per-commodity entries, and one summary of
 * sale figures. Counts and amounts arrive as Strings, so callers must parse them before doing
 * arithmetic.
 */
package com.minovik.module_home.bean;

import java.util.List;

public class HomepageBean {

    public boolean haveConfig;
    public boolean fbcFarmer;
    public boolean haveGoods;
    public List<ShopBarConfigListBean> shopBarConfigList;
    public List<FarmerSaleChannelListBean> farmerSaleChannelList;
    public List<FarmerPromotionWayListBean> farmerPromotionWayList;
    public List<CommoditySalesAndStockListBean> commoditySalesAndStockList;
    public CommoditySaleDataBean commoditySaleData;


    /**
     * Carries the same four String fields as SalesDataBean, but it is a separate type, so one
     * cannot be passed where the other is expected.
     */
    public static class CommoditySaleDataBean {

        public String orderCount;
        public String salesBack;
        public String saleAmount;
        public String sales;
    }

    public static class CommoditySalesAndStockListBean {

        /**
         * A Long here, whereas SalesCommodityListBean.SaleCommodityListEntity keeps
         * commodityMainId as a String, so values need converting when moving between the two.
         */
        public Long commodityMainId;
        public String commodityName;
        public String sales;
        public String stock;
    }

    public static class FarmerPromotionWayListBean {

        public String image;
        public String promotionWayType;
        public boolean existNotCompleteConfig;
        public String url;
        public String name;
        public String detail;
    }

    public static class FarmerSaleChannelListBean {

        public String image;
        public String icon;
        public String saleChannelType;
        public String url;
        public String name;
        public String detail;
    }

    public static class ShopBarConfigListBean {

        public String id;
        public String link;
        public String index;
        public String name;
        public boolean enabled;
        public String icon;
        public String type;
        public List<String> roles;
        public List<String> scenes;
    }
}
