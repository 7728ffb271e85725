/*
 * Removes one area tag when its delete control is tapped. It clears isCheck on every entry in the
 * adapter's areaList whose id matches the tag, drops the tag from displayAreas, redraws the flow
 * layout, and hides the layout once no tags remain.
 */
package com.minovik.module_crowd.adapter;

import android.view.View;

import com.minovik.module_crowd.bean.PromotionAreaBean;

class AreaDeleteListener implements AreaTagAdapter.OnItemDeleteListener{
    final SellChannelAdapter adapter;
    final AreaTagAdapter flowAdapter;

    AreaDeleteListener(SellChannelAdapter adapter,AreaTagAdapter flowAdapter){
        this.adapter = adapter;
        this.flowAdapter = flowAdapter;
    }

    @Override
    public void onItemDelete(int position) {
        // The id is read before the removal, because afterwards the position points at the next
        // tag or past the end.
        String id = adapter.displayAreas.get(position).id;
        for(PromotionAreaBean bean : adapter.areaList){
            if (bean.id.equals(id)){
                bean.isCheck = false;
            }
        }
        adapter.displayAreas.remove(position);
        flowAdapter.notifyDataChanged();
        if (adapter.displayAreas.size() < 1){
            adapter.tagLayout.setVisibility(View.GONE);
        }
    }
}
