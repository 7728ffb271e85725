/*
 * Combines the current count and fee texts into one validity flag, which is written into the
 * fragment's inputValid field as well as returned, so the pay-refresh click can read the last
 * result; input is valid only when both texts parse to positive numbers.
 */
package com.minovik.module_crowd.page;

import android.text.TextUtils;

import io.reactivex.functions.BiFunction;

/*package*/ class AmountInputValidator implements BiFunction<CharSequence, CharSequence, Boolean> {
    final HotPromotionFm fm;

    AmountInputValidator(HotPromotionFm fm) {
        this.fm = fm;
    }

    @Override
    public Boolean apply(CharSequence count, CharSequence fee) throws Exception {
        fm.inputValid = false;
        if (TextUtils.isEmpty(count.toString()) || TextUtils.isEmpty(fee.toString())) {
            fm.inputValid = false;
        } else if (fee.toString().trim().replaceAll(" ", "").length() == 1 && ".".equals(fee.toString().trim().replaceAll(" ", ""))) {
            fm.inputValid = false;
        } else {
            if (Integer.valueOf(count.toString()) > 0 && Double.valueOf(fee.toString()) > 0d) {
                fm.inputValid = true;
            }
        }
        return fm.inputValid;
    }
}
