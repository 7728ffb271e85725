/*
 * Handles taps on group-buy tags: the tapped position picks an entry from the list given at
 * construction, and that entry's promotionPrice and commission are shown in the fragment's price
 * and reward views with the "元" suffix.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.minovik.module_crowd.bean.PromoteWayInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

final class GroupbuyTagClickListener implements TagFlowLayout.OnTagClickListener {
    final PromoteWayFragment fragment;
    final List items;

    GroupbuyTagClickListener(PromoteWayFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // items is a raw List, so it must hold FarmerCommodityBuyConfigDTOEntity objects in the
        // same order as the tags, or the cast fails.
        PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity item = (PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity) items.get(position);
        fragment.mTvGroupbuyPrice.setText(item.promotionPrice + "元");
        fragment.mTvGroupbuyReward.setText(item.commission + "元");
        return true;
    }
}
