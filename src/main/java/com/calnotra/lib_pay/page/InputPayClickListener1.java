/*
 * Passes every click on its view to the input pay activity's single onClick, with ButterKnife's
 * debouncing base ignoring fast repeat clicks.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputPayClickListener1 extends DebouncingOnClickListener {
  final InputPayActivity activity;

  InputPayClickListener1(InputPayActivity_ViewBinding inputPayActivity_viewBinding,
      InputPayActivity inputPayActivity) {
    this.activity = inputPayActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
