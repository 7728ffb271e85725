/*
 * Watches the name field, passes the typed text through CommonUtils.keepChineseOnly, and writes
 * the filtered result back into the field. It then recomputes the next button's background with
 * the card watcher's rule: an 18-character ID and a non-empty name.
 */
package com.minovik.module_mine.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_mine.R;

class IdentityCardNameWatcher implements TextWatcher {
  final IdentityCardFragment fragment;

  IdentityCardNameWatcher(IdentityCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    try {
      if (!TextUtils.isEmpty(editable.toString())) {
        String inputStr = editable.toString();
        String trimName = CommonUtils.keepChineseOnly(inputStr);
        // The text is rewritten only when the filter changed something. Setting the text
        // unconditionally would trigger this watcher again on every pass.
        if (!inputStr.equals(trimName)) {
          // The watcher is detached around setText so the rewrite does not re-enter
          // afterTextChanged. It is then reattached, and the cursor is moved to the end of the
          // filtered text.
          fragment.mName.removeTextChangedListener(this);
          fragment.mName.setText(trimName);
          fragment.mName.setSelection(trimName.length());
          fragment.mName.addTextChangedListener(this);
        }
        if (fragment.mCard.getText().toString().length() == 18) {
          fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next);
        } else {
          fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
        }
      } else {
        fragment.mNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }
}
