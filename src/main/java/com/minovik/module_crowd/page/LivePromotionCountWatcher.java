/*
 * Tracks the quantity typed into the promotion count field, writing a parsed count and a
 * custom-count flag back to the fragment. This happens only while the fragment's set-number
 * checkbox is selected.
 */
package com.minovik.module_crowd.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.minovik.lib_common.util.CommonUtils;

class LivePromotionCountWatcher implements TextWatcher {
  final LivePromotionFm fragment;

  LivePromotionCountWatcher(LivePromotionFm fm) {
    this.fragment = fm;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    final LivePromotionFm fg = this.fragment;

    // While the checkbox is not selected, edits leave promotionQuantity and isCustomNumb
    // unchanged.
    if (fg.mSetNumbcheckbox.isSelected()) {
      // Trimmed text is tested, so whitespace-only input counts as blank.
      if (!TextUtils.isEmpty(s.toString().trim())) {
        // Non-numeric input, or a value beyond int range, gives -1, which counts as no quantity.
        fg.promotionQuantity = CommonUtils.parseIntOrDefault(s.toString().trim());
        fg.isCustomNumb = true;
      } else {
        // Blank input resets the quantity to zero and clears the flag.
        fg.promotionQuantity = 0;
        fg.isCustomNumb = false;
      }
    }
  }
}
