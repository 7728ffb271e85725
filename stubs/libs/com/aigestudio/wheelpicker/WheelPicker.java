// Stand-in replacement for WheelPicker (not served): only the members this app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag or fling it, it settles on the item in the middle band.
 * Options: a curved (drum) look, fading items away from the middle (atmospheric), a shaded middle
 * band (curtain) and lines around it (indicator).
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF333333;
    private int indicatorColor = 0xFFEE3333;
    private int curtainColor = 0x88FFFFFF;
    private boolean atmospheric;
    private boolean curtain;
    private boolean curved;
    private boolean indicator;
    private final int itemHeight;
    private float offset; // scroll position in px: 0 shows item 0 in the middle, -n*itemHeight item n
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // None of the wheel's styled attributes in attrs are read, so XML settings such as text
        // size or colours have no effect in this stub, while the library's view reads them. The
        // text size here is always 18sp.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getFontSpacing() * 1.8f);
        scroller = new OverScroller(context);
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** New items; the selection stays where it was if that position still exists, else the last one. */
    public void setData(List data) {
        // A null list leaves the wheel empty in this stub, whereas the library's setData throws
        // NullPointerException.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        scroller.forceFinished(true);
        int position = Math.max(0, Math.min(getCurrentItemPosition(), this.data.size() - 1));
        offset = -position * itemHeight;
        updateDescription();
        invalidate();
    }

    /** The item in the middle band. */
    public int getCurrentItemPosition() {
        if (data.isEmpty()) {
            return 0;
        }
        int position = Math.round(-offset / itemHeight);
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    /** The height of one row, in px. */
    public int getItemHeight() {
        return itemHeight;
    }

    private void updateDescription() {
        setContentDescription(data.isEmpty() ? null : String.valueOf(data.get(getCurrentItemPosition())));
    }

    private float minOffset() {
        return -(Math.max(data.size(), 1) - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;
        if (curtain) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, bandTop, getWidth(), bandBottom, paint);
        }
        float radius = Math.max(centerY - getPaddingTop(), itemHeight);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textShift = -(metrics.ascent + metrics.descent) / 2f;
        int first = (int) Math.floor(-offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(first, 0); i < Math.min(first + VISIBLE_ITEMS + 3, data.size()); i++) {
            float y = centerY + i * itemHeight + offset;
            float distance = y - centerY;
            float scale = 1f;
            if (curved) {
                // Items sit on a drum: their place follows the sine and their height the cosine.
                double angle = distance / radius * (Math.PI / 2) * 0.9;
                if (Math.abs(angle) >= Math.PI / 2) {
                    continue;
                }
                y = centerY + (float) (Math.sin(angle) * radius);
                scale = (float) Math.cos(angle);
            }
            boolean selected = Math.abs(distance) < itemHeight / 2f;
            paint.setColor(selected ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                float fade = 1f - Math.min(1f, Math.abs(distance) / radius);
                paint.setAlpha((int) (Color.alpha(paint.getColor()) * Math.max(fade, 0.15f)));
            }
            canvas.save();
            canvas.scale(1f, scale, centerX, y);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + textShift, paint);
            canvas.restore();
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            canvas.drawLine(0, bandTop, getWidth(), bandTop, paint);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(minOffset() - itemHeight, Math.min(itemHeight, offset + event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = event.getActionMasked() == MotionEvent.ACTION_UP ? (int) velocityTracker.getYVelocity() : 0;
                float end = offset;
                if (Math.abs(velocity) > 300) {
                    scroller.fling(0, (int) offset, 0, velocity, 0, 0, (int) minOffset(), 0);
                    end = scroller.getFinalY();
                    scroller.forceFinished(true);
                }
                // Settle on an item boundary.
                int target = (int) Math.max(minOffset(), Math.min(0, Math.round(end / itemHeight) * itemHeight));
                scroller.startScroll(0, (int) offset, 0, target - (int) offset, Math.max(200, (int) Math.abs(target - offset)));
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                updateDescription();
            }
        }
    }
}
