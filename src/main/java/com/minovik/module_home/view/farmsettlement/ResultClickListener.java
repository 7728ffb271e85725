/*
 * Passes clicks on the settlement result screen to the fragment's onClick. The debouncing base
 * class drops rapid repeat taps, so a quick double tap is handled once.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultClickListener extends DebouncingOnClickListener {
  final FarmSettlementResultFm_ViewBinding binding;
  final FarmSettlementResultFm fragment;

  ResultClickListener(FarmSettlementResultFm_ViewBinding binding, FarmSettlementResultFm fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
