/*
 * Reports a payment-type checkbox change to the adapter's CheckedChangeListener, giving the
 * holder's layout position at the moment of the change rather than when it was bound.
 */
package com.minovik.module_mine.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;

class RechargeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final RechargeAdapter adapter;

  final BaseViewHolder holder;

  RechargeCheckedListener(RechargeAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // With no listener set the change is ignored, though the checkbox keeps its new state.
    if (adapter.checkedListener != null)
      adapter.checkedListener.onItemChecked(holder.getLayoutPosition(), buttonView, isChecked);
  }
}
