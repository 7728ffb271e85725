/*
 * Text watcher on the recharge amount field that reads the fragment's payCode and restyles its
 * next button after each edit.
 */
package com.minovik.module_mine.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.minovik.module_mine.R;

/**
 * Gives the next button its active look while an amount is typed and a pay type is checked, the
 * same rule RechargePayTypeCheckListener applies when the pay type changes. The amount itself is
 * checked only on submit.
 */
class RechargeTextWatcher implements TextWatcher {
    final RechargeFragment fragment;

    RechargeTextWatcher(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: amount "50" with payCode empty keeps the default background; the same amount
        // with a pay code set gives the active one.
        if (editable.length() > 0 && !TextUtils.isEmpty(fragment.payCode)) {
            // Only the background changes here; the button isn't disabled.
            fragment.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next);
        } else {
            fragment.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
