/*
 * Passes clicks on the settlement apply screen to the fragment's onClick. The debouncing base
 * class drops rapid repeat taps, so a quick double tap is handled once.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {
  final FarmSettlementApplyFm_ViewBinding binding;
  final FarmSettlementApplyFm fragment;

  ApplyClickListener(FarmSettlementApplyFm_ViewBinding binding, FarmSettlementApplyFm fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
