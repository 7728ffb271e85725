/*
 * An InputFilter that builds a replacement for the inserted text in source[start, end), skipping
 * every char that CharPredicate.isExcludedB reports as excluded. When the source carries spans,
 * they are copied onto a SpannableString of the kept chars; otherwise the plain buffer is
 * returned.
 */
package com.minovik.lib_common.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

final class ExcludeCharsFilterB implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < end; i++) {
            char codePoint = source.charAt (i);
            if (!CharPredicate.isExcludedB(codePoint)) {
                buffer.append(codePoint);
            } else {
                // Excluded chars are dropped; the next char is still checked.
                continue;
            }

        }
        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(buffer);
            // Copies the spans from source[start, start + kept length) onto the result at offset
            // 0.
            TextUtils.copySpansFrom((Spanned) source, start, start + sp.length(), null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }
}
