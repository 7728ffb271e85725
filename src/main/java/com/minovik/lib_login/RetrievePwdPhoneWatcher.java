/*
 * Extends SpacingTextWatcher on the given EditText and also switches the activity's mTvNext
 * background on the text's length.
 */
package com.minovik.lib_login;

import android.text.Editable;
import android.widget.EditText;

import com.minovik.lib_login.view.SpacingTextWatcher;

class RetrievePwdPhoneWatcher extends SpacingTextWatcher {
  final RetrievePwdAct activity;

  RetrievePwdPhoneWatcher(RetrievePwdAct activity, EditText etView) {
    super(etView);
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The base watcher runs first, so the length test below sees the text after the base class has
    // handled it.
    super.afterTextChanged(s);
    // Only a length of exactly 13 selects the next background. Both 12 and 14 fall to the default.
    if (s.length() == 13) {
      activity.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      activity.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
  }
}
