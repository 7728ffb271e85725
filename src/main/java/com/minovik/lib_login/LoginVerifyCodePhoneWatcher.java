/*
 * Watches the phone field of the verify code login. SpacingTextWatcher handles each edit first;
 * this class then activates the next button at exactly 13 characters and shows the clear icon for
 * any text.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.minovik.lib_login.view.SpacingTextWatcher;

class LoginVerifyCodePhoneWatcher extends SpacingTextWatcher {
  final LoginActivity activity;

  LoginVerifyCodePhoneWatcher(LoginActivity activity, EditText editText) {
    super(editText);
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    super.afterTextChanged(s);
    // Only the length is checked. For example, 12 characters keep the default background.
    if (s.length() == 13) {
      activity.mTvVerifycodeNext.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      activity.mTvVerifycodeNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
    if (s.length() > 0) {
      activity.mIvVerifycodeClearText.setVisibility(View.VISIBLE);
    } else {
      activity.mIvVerifycodeClearText.setVisibility(View.GONE);
    }
  }
}
