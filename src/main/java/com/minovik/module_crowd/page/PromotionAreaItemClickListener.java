/*
 * Toggles the checked state of a tapped promotion area row in a BaseQuickAdapter list and redraws
 * that row.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.module_crowd.bean.PromotionAreaBean;

class PromotionAreaItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PromotionAreaFm fragment;

    PromotionAreaItemClickListener(PromotionAreaFm promotionAreaFm) {
        this.fragment = promotionAreaFm;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Skips the toggle when the adapter or its data list is null, or when the position lies
        // beyond the list size.
        if (!(baseQuickAdapter == null || baseQuickAdapter.getData() == null || baseQuickAdapter.getData().size() < i)) {
            PromotionAreaBean promotionAreaBean = (PromotionAreaBean) baseQuickAdapter.getData().get(i);
            promotionAreaBean.isCheck = !promotionAreaBean.isCheck;
            // Only the tapped row is refreshed, so the rest of the list is not rebound.
            baseQuickAdapter.notifyItemChanged(i);
        }
    }
}
