/*
 * After each edit, sets the fragment's mBtnCommit background from whether both the edited text and
 * mEtPwd hold text.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.text.TextWatcher;

class ResetPwdWatcher implements TextWatcher {
  final ResetPwdFragment fragment;

  ResetPwdWatcher(ResetPwdFragment fragment) {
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
    // Both lengths must be above zero. For example, deleting the last character of the edited text
    // gives the default background even if mEtPwd is filled. The enabled state is left alone.
    if (s.length() > 0 && fragment.mEtPwd.getText().toString().length() > 0) {
      fragment.mBtnCommit.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      fragment.mBtnCommit.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
  }
}
