/*
 * Recolours the fragment's next button after every change to the watched text, reading both that
 * text and the fragment's mCard field.
 */
package com.calnotra.lib_pay.page;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnotra.lib_pay.R;

class CardNumberWatcher implements TextWatcher {

    final CardVerifyFragment fragment;

    CardNumberWatcher(CardVerifyFragment fragment) {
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
        // Active only when the watched text is non-empty and mCard holds exactly 6 characters;
        // e.g. an mCard of 5 characters keeps the default background whatever is typed here.
        if (s.length() > 0 && fragment.mCard.getText().toString().length() == 6) {
            fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next);
        } else {
            fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
        }
    }
}
