/*
 * Switches the fragment's next button between its active and default backgrounds after each change
 * to the watched text, judged from that text together with the fragment's mCode field.
 */
package com.calnotra.lib_pay.page;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnotra.lib_pay.R;

class CardCodeWatcher implements TextWatcher {

    final CardVerifyFragment fragment;

    CardCodeWatcher(CardVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Active only when the watched text is exactly 6 characters and mCode is non-empty; e.g. 5
        // characters, or 6 with an empty mCode, gives the default background.
        if (s.length() == 6 && fragment.mCode.getText().toString().length() > 0) {
            fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next);
        } else {
            fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
        }
    }
}
