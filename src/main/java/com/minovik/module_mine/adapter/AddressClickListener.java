/*
 * Forwards a tap on an address row to the adapter's selection listener, passing the Region
 * captured when that row was bound.
 */
package com.minovik.module_mine.adapter;

import android.view.View;

import com.minovik.module_mine.bean.Region;

class AddressClickListener implements View.OnClickListener {
  final ChooseAddressAdapter adapter;

  final Region region;

  AddressClickListener(ChooseAddressAdapter adapter, Region region) {
    this.adapter = adapter;
    this.region = region;
  }

  @Override
  public void onClick(View view) {
    // The listener is read at tap time, so one set after binding still gets taps; with none set
    // the tap is dropped.
    if (adapter.itemListener != null)
      adapter.itemListener.onAddressSelected(region);
  }
}
