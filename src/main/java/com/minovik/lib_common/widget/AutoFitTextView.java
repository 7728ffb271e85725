/*
 * Keeps single-line text within the view width by lowering the text size, from the layout's size
 * down to a third of it; refitText runs on every text change and on each width change.
 */
package com.minovik.lib_common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Single-line text that shrinks its text size until the text fits the width, never below a
 * third of the size set in the layout.
 */
public class AutoFitTextView extends AppCompatTextView {
    private final float maxTextSize;
    private final float minTextSize;
    /**
     * A copy of the view's paint used only for measuring, so trying out sizes never alters the
     * drawn text.
     */
    private final Paint measurePaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        minTextSize = maxTextSize / 3;
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Uses the current width, so text set before the first layout is fitted later, by
        // onSizeChanged.
        refitText(text == null ? "" : text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int viewWidth) {
        // maxTextSize is still 0 while the super constructor sets the initial text.
        if (viewWidth <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Steps down one pixel at a time: a 48 px maximum gives a 16 px floor, and text 300 px
        // wide at 48 px in 200 px of room stops at 32 px.
        while (size > minTextSize && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
