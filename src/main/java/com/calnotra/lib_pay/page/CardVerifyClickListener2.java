/*
 * Sends every click on its view to the card verify fragment's common onClick, with ButterKnife's
 * debouncing base ignoring fast repeat taps.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardVerifyClickListener2 extends DebouncingOnClickListener {
  final CardVerifyFragment fragment;

  CardVerifyClickListener2(CardVerifyFragment_ViewBinding cardVerifyFragment_viewBinding,
      CardVerifyFragment cardVerifyFragment) {
    this.fragment = cardVerifyFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
