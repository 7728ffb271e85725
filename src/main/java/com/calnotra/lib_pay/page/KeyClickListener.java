/*
 * Handles a keypad key by passing its fixed key string, set at construction, to the adapter's
 * appendDigit on every click.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

class KeyClickListener implements View.OnClickListener {
    final DealPwdFragment.KeyBroadAdapter adapter;
    final String key;

    KeyClickListener(DealPwdFragment.KeyBroadAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        adapter.appendDigit(key);
    }
}
