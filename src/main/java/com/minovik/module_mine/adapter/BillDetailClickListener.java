/*
 * Sends a tap on a bill header's date to the adapter's BillItemClickListener, without saying which
 * header was tapped; with no listener set the tap is ignored.
 */
package com.minovik.module_mine.adapter;

import android.view.View;

class BillDetailClickListener implements View.OnClickListener {
  final BillDetailAdapter adapter;

  BillDetailClickListener(BillDetailAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    if (adapter.itemClickListener != null)
      adapter.itemClickListener.billItemClick();
  }
}
