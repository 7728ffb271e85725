/*
 * Toggles a promotion rule in a list and keeps the fragment's selected group models in step with
 * it. groupModelMap maps an item position to its model, and groupModelList holds the models
 * currently selected. A tap on a selected item removes its model from both, while a tap on an
 * unselected item creates or reuses the model for that position, copies the rule's rewardAmount
 * and number into it, and adds it to the list. Afterwards the group-select layout is shown only
 * while the list is non-empty.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;

class GroupPromotionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GroupPromotionFm fragment;

    GroupPromotionItemClickListener(GroupPromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > i) {
            ConfigDetail.PromotionRuleDTOListBean promotionRuleDTOListBean = (ConfigDetail.PromotionRuleDTOListBean) adapter.getData().get(i);
            // isSelect still holds the state from before this tap; it is flipped only at the end.
            if (promotionRuleDTOListBean.isSelect) {
                if (this.fragment.groupModelMap.containsKey(Integer.valueOf(i))) {
                    if (this.fragment.groupModelList.contains(this.fragment.groupModelMap.get(Integer.valueOf(i)))) {
                        this.fragment.groupModelList.remove(this.fragment.groupModelMap.get(Integer.valueOf(i)));
                    }
                    this.fragment.groupModelMap.remove(Integer.valueOf(i));
                }
            } else {
                // A new model is made only the first time a position is selected, and
                // selectedModel is pointed at it.
                if (!this.fragment.groupModelMap.containsKey(Integer.valueOf(i))) {
                    this.fragment.selectedModel = new FarmerBuyModelConfigDTOListBean();
                    this.fragment.groupModelMap.put(Integer.valueOf(i), this.fragment.selectedModel);
                }
                // Copied on every selection, so a reselected position picks up the rule's current
                // values.
                this.fragment.groupModelMap.get(Integer.valueOf(i)).commission = promotionRuleDTOListBean.rewardAmount;
                this.fragment.groupModelMap.get(Integer.valueOf(i)).groupNumber = promotionRuleDTOListBean.number;
                this.fragment.groupModelList.add(this.fragment.groupModelMap.get(i));
            }
            this.fragment.modelAdapter.notifyDataSetChanged();
            this.fragment.mLayoutGroupSelect.setVisibility(this.fragment.groupModelList.size() > 0 ? View.VISIBLE : View.GONE);
            // Flipped after the lists are updated, then the row is redrawn to show the new state.
            promotionRuleDTOListBean.isSelect = !promotionRuleDTOListBean.isSelect;
            adapter.notifyItemChanged(i);
        }
    }
}
