package com.minovik.module_crowd.contract;

import com.minovik.module_crowd.bean.PromotionOverview;

/**
 * Each callback takes the row index first, so rows are addressed by position in the list.
 */
public interface PromotionWayListener {
    /**
     * 推广方式设置修改操作
     * @param position 索引
     * @param model  参数
     */
    void onPromotionWayChanged(int position, PromotionOverview.FarmerPromotionWayDTOListBean model);

    /**
     * 勾选
     * @param position 索引
     * @param isCheck  是否勾选
     */
    void onCheckChanged(int position, boolean isCheck);

    /**
     * 选中
     * @param position 索引
     */
    void onPositionSelected(int position);

}
