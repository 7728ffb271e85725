/*
 * Restricts an EditText to the characters that CommonUtils.keepChineseOnly keeps, by rewriting the
 * field after each edit. The filtered result is written back only when filtering changed the
 * input, and the cursor is then placed at the end.
 */
package com.minovik.module_home.view.farmsettlement;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.minovik.lib_common.util.CommonUtils;

class FormatTextWatcher implements TextWatcher {
  /**
   * Holds the last filtered text; it is overwritten on every non-empty edit.
   */
  String text;

  final FarmSettlementApplyFm fragment;

  final EditText editText;

  FormatTextWatcher(FarmSettlementApplyFm fragment, EditText editText) {
    this.fragment = fragment;
    this.editText=editText;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    try {
      if (!TextUtils.isEmpty(editable.toString())) {
        String input = editable.toString();
        text = CommonUtils.keepChineseOnly(input);
        // Input that is already acceptable is left alone, so the field and cursor are not touched.
        if(! input.equals(text)){
          //必须先移除监听再添加监听
          editText.removeTextChangedListener(this);
          // setText would call afterTextChanged again; because the listener is detached, that
          // nested call cannot loop.
          editText.setText(text);
          editText.setSelection(text.length());
          editText.addTextChangedListener(this);
        }
      }
    } catch (Exception e) {
      // Failures are only printed, and no error reaches the user.
      e.printStackTrace();
    }
  }
}
