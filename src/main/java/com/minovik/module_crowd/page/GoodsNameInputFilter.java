/*
 * Filters what is typed into the goods name field of PublishGoodsFm, keeping or dropping each
 * inserted chunk of text as a whole according to InputCheckUtils.isValid.
 */
package com.minovik.module_crowd.page;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.minovik.lib_common.utils.InputCheckUtils;

class GoodsNameInputFilter implements InputFilter{
    final PublishGoodsFm fragment;

    GoodsNameInputFilter(PublishGoodsFm publishGoodsFm) {
        this.fragment = publishGoodsFm;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // only accepted input is kept, anything else is dropped
            if (InputCheckUtils.isValid(source.toString())) {
                stringBuffer.append(source);
            }
            // Spans from the typed source are copied onto the kept text so styling survives; when
            // the chunk was dropped, the empty buffer is returned, which rejects the insertion.
            if (source instanceof Spanned && stringBuffer.length() > 0) {
                SpannableString spannableString = new SpannableString(stringBuffer);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, spannableString, 0);
                return spannableString;
            }
            return stringBuffer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
