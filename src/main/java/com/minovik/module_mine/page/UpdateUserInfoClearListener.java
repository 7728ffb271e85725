/*
 * Click listener that empties the fragment's mEdit input field by setting its text to an empty
 * string.
 */
package com.minovik.module_mine.page;

import android.view.View;

class UpdateUserInfoClearListener implements View.OnClickListener {
  final UpdateUserInfoFragment fragment;

  UpdateUserInfoClearListener(UpdateUserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.mEdit.setText("");
  }
}
