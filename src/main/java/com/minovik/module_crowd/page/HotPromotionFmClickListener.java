/*
 * Hands clicks on a view bound for HotPromotionFm to the fragment's shared onClick, once the
 * butterknife debouncing base class has let them through.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotPromotionFmClickListener extends DebouncingOnClickListener {
  final HotPromotionFm_ViewBinding binding;

  final HotPromotionFm fragment;

  HotPromotionFmClickListener(HotPromotionFm_ViewBinding binding, HotPromotionFm fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment's onClick receives the clicked view, so it can tell this source apart from the
    // other bound views.
    this.fragment.onClick(view);
  }
}
