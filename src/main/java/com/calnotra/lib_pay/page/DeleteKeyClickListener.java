/*
 * Handles one keypad key for the deal password adapter: the "-1" key trims the owner's inputPwd
 * and redraws the dots, any other key does nothing here.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

class DeleteKeyClickListener implements View.OnClickListener {
    final DealPwdFragment.KeyBroadAdapter adapter;
    final String key;

    DeleteKeyClickListener(DealPwdFragment.KeyBroadAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // "-1" is the delete key: drop the last entered digit
        if (key.equals("-1") && adapter.owner.inputPwd.length() > 0) {
            // The length guard leaves an empty input untouched; e.g. "123" becomes "12", then the
            // dots refresh to show two entries.
            adapter.owner.inputPwd = adapter.owner.inputPwd.substring(0, adapter.owner.inputPwd.length() - 1);
            adapter.owner.refreshPwdDots();
        }
    }
}
