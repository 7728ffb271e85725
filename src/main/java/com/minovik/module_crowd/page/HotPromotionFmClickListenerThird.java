/*
 * Third debounced click forwarder for HotPromotionFm; it does nothing but pass the clicked view to
 * the fragment's onClick.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotPromotionFmClickListenerThird extends DebouncingOnClickListener {
  final HotPromotionFm_ViewBinding binding;

  final HotPromotionFm fragment;

  HotPromotionFmClickListenerThird(HotPromotionFm_ViewBinding binding, HotPromotionFm fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment's onClick decides what to do from the view argument.
    this.fragment.onClick(view);
  }
}
