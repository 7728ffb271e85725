/*
 * Keeps at most one promotion rule selected in the adapter's list of PromotionRuleDTOListBean
 * items and mirrors that choice into the fragment. The fragment's selectedRuleIndex and
 * promotionQuantity hold the chosen row and its number. Every valid click ends by marking the
 * fragment's number as custom and refreshing the payment display.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.module_crowd.bean.ConfigDetail;

class LivePromotionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final LivePromotionFm fragment;

  LivePromotionItemClickListener(LivePromotionFm fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // A null adapter, null data or a position past the end is ignored, leaving the fragment state
    // untouched.
    if (adapter == null || adapter.getData() == null || adapter.getData().size() <= position) {
      return;
    }
    ConfigDetail.PromotionRuleDTOListBean item = (ConfigDetail.PromotionRuleDTOListBean) adapter.getData().get(position);

    // Example: with row 2 selected, tapping row 2 again clears it and resets both index and
    // quantity to -1.
    if (this.fragment.selectedRuleIndex == position) {//再次点击  取消选中
      item.isSelect = false;
      this.fragment.promotionQuantity = -1;
      this.fragment.selectedRuleIndex = -1;
      adapter.notifyItemChanged(position);
    } else {
      // Example: row 1 selected, tap row 3. Row 1 is unflagged and redrawn, row 3 becomes
      // selected, and promotionQuantity takes row 3's number.
      if (this.fragment.selectedRuleIndex >= 0) {
        ((ConfigDetail.PromotionRuleDTOListBean) adapter.getData().get(this.fragment.selectedRuleIndex)).isSelect = false;
        adapter.notifyItemChanged(this.fragment.selectedRuleIndex);
      }
      item.isSelect = true;
      this.fragment.promotionQuantity = item.number;
      this.fragment.selectedRuleIndex = position;
      adapter.notifyItemChanged(position);

      // Picking a preset rule unchecks the fragment's set-number checkbox, so the two ways of
      // choosing a quantity are not both shown as active.
      this.fragment.mSetNumbcheckbox.setSelected(false);
    }
    // This runs for both select and deselect, so the pay display is refreshed after either change.
    this.fragment.isCustomNumb = true;
    this.fragment.refreshPayDisplay();
  }
}
