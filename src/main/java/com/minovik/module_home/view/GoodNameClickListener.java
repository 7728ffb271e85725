/*
 * A debounced click handler that the view binding puts on the goods-name label; each click goes to
 * the fragment's shared onClick.
 */
package com.minovik.module_home.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodNameClickListener extends DebouncingOnClickListener {
  GoodNameClickListener(SalesAnalysisFm_ViewBinding binding, SalesAnalysisFm fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  final SalesAnalysisFm_ViewBinding binding;

  final SalesAnalysisFm fragment;

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
