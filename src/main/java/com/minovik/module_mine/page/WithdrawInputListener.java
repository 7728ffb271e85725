package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.widget.EditText;

import com.minovik.module_mine.view.KeyboardHeightObserver;

/**
 * When the keyboard closes with an amount typed, the withdraw fee is queried. The keyboard height
 * is ignored.
 */
class WithdrawInputListener implements KeyboardHeightObserver.KeyboardVisibilityListener {
  final WithdrawFragment fragment;

  WithdrawInputListener(WithdrawFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onKeyboardShown(int height) {
  }

  @Override
  public void onKeyboardHidden(int height) {
    // The field is checked for null before its text is read. An empty amount does nothing.
    EditText mEdtWithdrawMoney = fragment.mEdtWithdrawMoney;
    if (mEdtWithdrawMoney != null && mEdtWithdrawMoney.getText() != null &&
        !TextUtils.isEmpty(fragment.mEdtWithdrawMoney.getText().toString())) {
      fragment.queryWithdrawFee();
    }
  }
}
