/*
 * Callback interface through which home page items report taps. Four methods receive the tapped
 * HomepageBean element, and three of these also get its position in the list. Four more take no
 * arguments, for the audit, invite, settle and refresh actions.
 */
package com.minovik.module_home.listener;

import com.minovik.module_home.bean.HomepageBean;

public interface HomeItemListener {

    /**
     * 销售明细重心点击事件
     */
    void onSalesItemClick(HomepageBean.CommoditySalesAndStockListBean listBean);

    /**
     * 店铺工具栏点击事件
     */
    void onShopBarClick(HomepageBean.ShopBarConfigListBean listBean, int position);

    /**
     * 推广方式点击事件
     */
    void onPromotionWayClick(HomepageBean.FarmerPromotionWayListBean listBean, int position);

    /**
     * 销售渠道点击事件
     */
    void onSaleChannelClick(HomepageBean.FarmerSaleChannelListBean listBean, int position);

    /**
     * 认证点击
     */
    void onAuditClick();

    /**
     * 邀请点击
     */
    void onInviteClick();

    /**
     * 结算点击
     */
    void onSettleClick();

    /**
     * 刷新
     */
    void onRefresh();

}
