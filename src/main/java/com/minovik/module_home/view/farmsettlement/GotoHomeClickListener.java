/*
 * Passes debounced clicks on the result screen's go-home view to the fragment's onClick, together
 * with the clicked view. The binding is kept but not used in doClick.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoHomeClickListener extends DebouncingOnClickListener {
  final FarmSettlementResultFm_ViewBinding binding;

  final FarmSettlementResultFm fragment;

  GotoHomeClickListener(FarmSettlementResultFm_ViewBinding binding, FarmSettlementResultFm fragment) {
    super();
    this.binding = binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View v) {
    this.fragment.onClick(v);
  }
}
