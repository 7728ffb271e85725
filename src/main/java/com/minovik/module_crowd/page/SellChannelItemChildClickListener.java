/*
 * Routes taps inside sell channel rows to SellChannelFm: the checkbox or row layout selects that
 * channel, icon_enter does nothing, and tv_select_area opens the area page from cache or asks the
 * presenter for areas.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.module_crowd.R;

final class SellChannelItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SellChannelFm fragment;

    SellChannelItemChildClickListener(SellChannelFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view != null) {
            //选择销售渠道
            if (view.getId() == R.id.im_checkbox || view.getId() == R.id.item_layout) {
                // The size check stops a stale position from selecting past the end of the adapter
                // data.
                if (adapter != null
                        && adapter.getData() != null
                        && adapter.getData().size() > position) {
                    // The adapter's own data list is passed, so the selection flags are set on the
                    // rows it displays.
                    fragment.selectSellChannel(adapter.getData(), position);
                }
            }
            else if (view.getId() == R.id.icon_enter) {

            }
            //选择推广区域
            else if (view.getId() == R.id.tv_select_area) {
                // A cached area list is reused directly. Otherwise it requests the areas from the
                // presenter.
                if (fragment.promotionAreas != null && fragment.promotionAreas.size() > 0) {//缓存有数据，直接打开
                    fragment.openPromotionAreaPage();
                } else {//沒有缓存
                    fragment.presenter.requestPromotionAreas();
                }
            }
        }
    }
}
