/*
 * Cuts text to a character count taken from maxEms, or 10 when that is not set, and appends "..."
 * to anything cut.
 */
package com.minovik.lib_common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view that cuts long text to a maximum number of characters and ends it with "...". The
 * limit is android:maxEms when set, else 10.
 */
public class LimitLenghtTextView extends AppCompatTextView {
    private static final int DEFAULT_LIMIT = 10;

    public LimitLenghtTextView(Context context) {
        super(context);
    }

    public LimitLenghtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitLenghtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLimitText(String text) {
        // Null shows as empty text.
        if (text == null) {
            setText("");
            return;
        }
        int limit = getMaxEms() > 0 ? getMaxEms() : DEFAULT_LIMIT;
        // Counts chars, not widths: with limit 10, a 12-char string shows its first 10 chars plus
        // "...", 13 in all; a string of exactly 10 is left whole.
        setText(text.length() > limit ? text.substring(0, limit) + "..." : text);
    }
}
