/*
 * Forwards each click on its view to the card verify fragment's shared onClick, going through
 * ButterKnife's debouncing base so rapid repeat clicks are dropped.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardVerifyClickListener extends DebouncingOnClickListener {
  final CardVerifyFragment fragment;

  CardVerifyClickListener(CardVerifyFragment_ViewBinding cardVerifyFragment_viewBinding,
      CardVerifyFragment cardVerifyFragment) {
    this.fragment = cardVerifyFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
