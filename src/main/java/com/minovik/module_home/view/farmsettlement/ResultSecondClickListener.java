/*
 * A second debounced listener for the settlement result screen that also calls the fragment's
 * onClick. The fragment's shared handler therefore has to tell the clicked views apart.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultSecondClickListener extends DebouncingOnClickListener {
  final FarmSettlementResultFm_ViewBinding binding;
  final FarmSettlementResultFm fragment;

  ResultSecondClickListener(FarmSettlementResultFm_ViewBinding binding,
                            FarmSettlementResultFm fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
