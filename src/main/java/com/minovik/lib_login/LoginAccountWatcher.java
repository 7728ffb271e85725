/*
 * Runs after SpacingTextWatcher has handled each edit of the account field. It then sets the login
 * button background from the field length and the password field, and shows or hides the clear
 * icon.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.minovik.lib_login.view.SpacingTextWatcher;

class LoginAccountWatcher extends SpacingTextWatcher {
  final LoginActivity activity;

  LoginAccountWatcher(LoginActivity activity, EditText editText) {
    super(editText);
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The super call runs first, so the checks below follow the base class's handling of the same
    // edit.
    super.afterTextChanged(s);
    if (s.length() == 13 && activity.mEtPwd.getText().toString().length() > 0) {
      activity.mTvLogin.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      activity.mTvLogin.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
    // Any non-empty text shows the clear icon. An empty field hides it with GONE, which also frees
    // its space.
    if (s.length() > 0) {
      activity.mIvAccountClearText.setVisibility(View.VISIBLE);
    } else {
      activity.mIvAccountClearText.setVisibility(View.GONE);
    }

  }
}
