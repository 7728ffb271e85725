// Stand-in replacement for com.contrarywind:wheelview (not served): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items. The item in the middle row is the current one; dragging, flinging
 * or tapping a row scrolls the wheel, which then settles on an item and reports it to the
 * OnItemSelectedListener.
 */
public class WheelView extends View {

    private static final int SETTLE_MS = 250;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 2.0f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private boolean alphaGradient;
    private String label;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;
    /** Scroll position in items: item i sits in the middle row when position == i. */
    private float position;
    private boolean animating;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                position = clamp(scroller.getCurrY() / itemHeight());
                invalidate();
                postOnAnimation(this);
            } else {
                animating = false;
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new Gestures());
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScrolling();
        position = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        position = clamp(position);
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * density);
            requestLayout();
            invalidate();
        }
    }

    public void setCurrentItem(int index) {
        stopScrolling();
        position = clamp(index);
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    // Styling used by the pickers.

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Any positive multiplier is kept as given, whereas the library's WheelView clamps the
        // line spacing multiplier into the range 1.0 to 4.0.
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Number of rows shown; an even count is made odd so one row is the middle. */
    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            visibleCount = count % 2 == 0 ? count + 1 : count;
            requestLayout();
            invalidate();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text drawn after the middle row's item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** The height of one row, in px. */
    public float getItemHeight() {
        return itemHeight();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    private float clamp(float p) {
        if (cyclic) {
            return p;
        }
        return Math.max(0, Math.min(Math.max(0, count() - 1), p));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(tick);
        animating = false;
    }

    /** Scrolls to the nearest item, then reports it. */
    private void settle() {
        int target = Math.round(position);
        if (Math.abs(position - target) < 0.01f) {
            int count = count();
            position = cyclic && count > 0 ? Math.floorMod(target, count) : clamp(target);
            invalidate();
            if (onItemSelectedListener != null && count > 0) {
                // The listener runs at once, on the same call that settles the wheel, whereas the
                // library's WheelView posts this callback to run about 200 ms later.
                onItemSelectedListener.onItemSelected(getCurrentItem());
            }
            return;
        }
        scrollTo(target);
    }

    private void scrollTo(float target) {
        float h = itemHeight();
        int from = Math.round(position * h);
        int to = Math.round(clamp(target) * h);
        stopScrolling();
        scroller.startScroll(0, from, 0, to - from, SETTLE_MS);
        animating = true;
        postOnAnimation(tick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        int count = Math.min(count(), 200);
        for (int i = 0; i < count; i++) {
            widest = Math.max(widest, paint.measureText(textOf(i)));
        }
        if (label != null) {
            widest += paint.measureText(label);
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) (16 * density);
        int height = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int count = count();
        if (count > 0) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            int middle = Math.round(position);
            int half = visibleCount / 2 + 1;
            for (int i = middle - half; i <= middle + half; i++) {
                int index = cyclic ? Math.floorMod(i, count) : i;
                if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + (i - position) * h;
                float distance = Math.abs(y - centerY);
                boolean isCenter = distance < h / 2;
                String text = textOf(index);
                if (isCenter && label != null) {
                    text += label;
                }
                paint.setColor(isCenter ? textColorCenter : textColorOut);
                if (alphaGradient && centerY > 0) {
                    int alpha = (int) (255 * (1 - Math.min(1f, distance / centerY)));
                    paint.setAlpha(Math.max(40, alpha));
                }
                canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
            }
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !animating) {
            settle();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            stopScrolling();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            position = clamp(position + distanceY / itemHeight());
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float h = itemHeight();
            int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
            int max = cyclic ? Integer.MAX_VALUE / 2 : (int) (Math.max(0, count() - 1) * h);
            stopScrolling();
            scroller.fling(0, Math.round(position * h), 0, (int) -velocityY, 0, 0, min, max);
            animating = true;
            postOnAnimation(tick);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
            if (rows != 0) {
                scrollTo(Math.round(position) + rows);
            }
            return true;
        }
    }
}
