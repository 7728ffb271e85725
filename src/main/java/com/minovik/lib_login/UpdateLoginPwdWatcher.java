/*
 * Switches the background of UpdateLoginPwdAct's next button as the watched field goes between
 * empty and non-empty.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the current-password field of UpdateLoginPwdAct: "next" gets the active background as
 * soon as the field holds any text, and the default one while it is empty.
 */
class UpdateLoginPwdWatcher implements TextWatcher {
  final UpdateLoginPwdAct activity;

  UpdateLoginPwdWatcher(UpdateLoginPwdAct activity) {
    this.activity = activity;
  }

  /**
   * Only the state after an edit matters, so the other two callbacks stay empty.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Checked after every edit, so deleting the last character brings back the default look at
    // once.
    if (s.length() > 0) {
      activity.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      activity.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
  }
}
