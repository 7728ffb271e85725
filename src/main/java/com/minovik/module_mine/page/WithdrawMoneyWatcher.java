/*
 * Text watcher on the withdraw amount field that restyles the fragment's confirm button after each
 * edit.
 */
package com.minovik.module_mine.page;

import android.text.Editable;
import android.text.TextWatcher;

import com.minovik.module_mine.R;

/**
 * Gives the confirm button its active look while an amount is typed. The balance check and the
 * fee query happen elsewhere (on confirm and when the keyboard opens).
 */
class WithdrawMoneyWatcher implements TextWatcher {
    final WithdrawFragment fragment;

    WithdrawMoneyWatcher(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any text counts, even a lone "." or "0"; clearing the field restores the default look.
        if (editable.length() > 0) {
            // Only the background changes; the button's click handling is untouched here.
            fragment.mTvConfirmWithdraw.setBackgroundResource(R.drawable.shape_bg_login_next);
        } else {
            fragment.mTvConfirmWithdraw.setBackgroundResource(R.drawable.shape_bg_login_next_default);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
