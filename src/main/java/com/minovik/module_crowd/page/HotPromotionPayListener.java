/*
 * Reacts when the soft keyboard closes on HotPromotionFm. With valid input it submits the
 * promotion count; otherwise it hides the refresh view and shows the placeholder text in the pay
 * amount field.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.minovik.lib_common.util.KeyboardHelper;

class HotPromotionPayListener implements KeyboardHelper.KeyboardListener {
  final HotPromotionFm fragment;

  HotPromotionPayListener(HotPromotionFm fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onKeyboardShown(int keyboardHeight) {
  }

  @Override
  public void onKeyboardHidden(int keyboardHeight) {
    if(fragment.inputValid){
      fragment.submitPromotionCount();
    }else{
      fragment.mPayRefresh.setVisibility(View.GONE);
      fragment.mTvPayAmount.setVisibility(View.VISIBLE);
      fragment.mTvPayAmount.setText(fragment.placeholderText);
    }
  }
}
