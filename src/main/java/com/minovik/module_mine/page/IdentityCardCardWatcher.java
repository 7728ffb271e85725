/*
 * Restyles the next button whenever the ID-card field changes. The active background is used only
 * when the card text is exactly 18 characters and the name field is non-empty; in every other case
 * the default background is used.
 */
package com.minovik.module_mine.page;

import android.text.Editable;
import android.text.TextWatcher;

import com.minovik.module_mine.R;

class IdentityCardCardWatcher implements TextWatcher {
  final IdentityCardFragment fragment;

  IdentityCardCardWatcher(IdentityCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Only the length is checked, not the content. For example, 17 characters keeps the default
    // style. The name watcher applies the same two-field rule, so an edit to either field gives
    // the same result.
    if (editable.length() == 18 && fragment.mName.getText().toString().length()>0) {
      fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next);
    } else {
      fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }
}
