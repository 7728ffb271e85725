/*
 * After each edit, sets the fragment's mBtnCommit background from whether both the edited text and
 * mEtPwdAgain hold text.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.text.TextWatcher;

class ResetPwdAgainWatcher implements TextWatcher {
  final ResetPwdFragment fragment;

  ResetPwdAgainWatcher(ResetPwdFragment fragment) {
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
    // Both lengths must be above zero. For example, typing "a" while mEtPwdAgain is empty gives
    // the default background. Only the background changes; the button's enabled state is not
    // touched here.
    if (s.length() > 0 && fragment.mEtPwdAgain.getText().toString().length() > 0) {
      fragment.mBtnCommit.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      fragment.mBtnCommit.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
  }
}
