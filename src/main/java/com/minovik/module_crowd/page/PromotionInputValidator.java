/*
 * Combines two text inputs into one flag for LivePromotionFm: it writes hasPromoteNumb and returns
 * that same value, true only when the first parses to a positive integer and the second to a
 * positive number.
 */
package com.minovik.module_crowd.page;

import android.text.TextUtils;

import io.reactivex.functions.BiFunction;

final class PromotionInputValidator implements BiFunction<CharSequence, CharSequence, Boolean> {
    final LivePromotionFm fragment;

    PromotionInputValidator(LivePromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean apply(CharSequence s1, CharSequence s2) throws Exception {
        fragment.hasPromoteNumb = false;
        if (!TextUtils.isEmpty(s1.toString()) && !TextUtils.isEmpty(s2.toString())) {
            // A second input of just "." (spaces removed) counts as not filled before
            // Double.valueOf is reached; for example "3" and "1.5" give true, "0" and "2" give
            // false.
            if (s2.toString().trim().replaceAll(" ", "").length() == 1 && ".".equals(s2.toString().trim().replaceAll(" ", ""))) {
                fragment.hasPromoteNumb = false;
            } else if (Integer.valueOf(s1.toString()) > 0 && Double.valueOf(s2.toString()) > 0.0) {
                fragment.hasPromoteNumb = true;
            }
        }
        return fragment.hasPromoteNumb;
    }
}
