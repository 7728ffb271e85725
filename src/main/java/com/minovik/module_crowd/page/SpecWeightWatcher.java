/*
 * TextWatcher that copies the field's whole text into PublishGoodsFm.specName after every edit,
 * including an emptied field, which stores an empty string. The two earlier callbacks stay empty
 * because only the final text is used.
 */
package com.minovik.module_crowd.page;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps PublishGoodsFm's spec name in step with the spec field, so the spec typed by hand is the
 * one the form shows again after a reload of its info.
 */
class SpecWeightWatcher implements TextWatcher {
  final PublishGoodsFm fragment;

  SpecWeightWatcher(PublishGoodsFm fragment) {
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
    fragment.specName = s.toString();
  }
}
