/*
 * Normalizes the application fragment's unified code field after each edit by removing spaces and
 * upper-casing it. For example, "ab 12c" becomes "AB12C".
 */
package com.minovik.module_home.view.farmsettlement;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class UpperCaseTextWatcher implements TextWatcher {
  final FarmSettlementApplyFm fragment;

  UpperCaseTextWatcher(FarmSettlementApplyFm fragment) {
    this.fragment=fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Detached during the rewrite because setText would call afterTextChanged again; it is
    // re-attached at the end on every path.
    this.fragment.mEdUnifiedCode.removeTextChangedListener(this);
    // Text that is empty or contains only spaces is left untouched.
    if (!TextUtils.isEmpty(s.toString().replaceAll(" ",""))) {
      this.fragment.mEdUnifiedCode.setText(s.toString()
          .replaceAll(" ","")
          .toUpperCase());
      // 以去掉空格后的新文本长度定位光标
      this.fragment.mEdUnifiedCode.setSelection(this.fragment.mEdUnifiedCode.getText().length());
    }
    this.fragment.mEdUnifiedCode.addTextChangedListener(this);
  }
}
