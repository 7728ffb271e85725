/*
 * Click listener that closes the screen around the given fragment by finishing the activity held
 * in its BaseFragment mActivity field.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.minovik.lib_common.base.BaseFragment;

class EnsureAmountCloseListener implements View.OnClickListener {
  final EnsureAmountFragment fragment;

  EnsureAmountCloseListener(EnsureAmountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ((BaseFragment) fragment).mActivity.finish();
  }
}
