/*
 * Recolors the login button as text changes. After each edit it checks whether the account phone
 * field holds exactly 13 characters and the edited text is non-empty.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.text.TextWatcher;

class LoginAccountPhoneWatcher implements TextWatcher {
  final LoginActivity activity;

  LoginAccountPhoneWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    String phone = activity.mEtAccountPhone.getText().toString();
    // Both conditions must hold for the active background. For example, a 12-character phone keeps
    // the default one whatever s contains.
    if (phone.length() == 13 && s.length() > 0) {
      activity.mTvLogin.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      activity.mTvLogin.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
  }
}
