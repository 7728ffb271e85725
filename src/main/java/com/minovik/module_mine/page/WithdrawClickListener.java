/*
 * Plain click listener that ignores which view was clicked and opens the withdraw history through
 * the fragment.
 */
package com.minovik.module_mine.page;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
  final WithdrawFragment fragment;

  WithdrawClickListener(WithdrawFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openWithdrawHistory();
    
  }

}
