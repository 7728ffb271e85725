/*
 * Forwards a debounced click on the end-time view to the fragment's onClick, which tells the
 * start, end and submit views apart by id.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeckillEndTimeClickListener extends DebouncingOnClickListener {
  final SeckillPromotionFm_ViewBinding binding;
  final SeckillPromotionFm fragment;

  SeckillEndTimeClickListener(SeckillPromotionFm_ViewBinding _binding, SeckillPromotionFm fm) {
    this.binding = _binding;
    this.fragment = fm;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
