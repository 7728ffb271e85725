/*
 * Base view that drives a subclass's drawing from a ValueAnimator running from 0 to 1 with a
 * linear interpolator. Subclasses supply repeat settings and callbacks through the abstract
 * methods, and init runs from the constructor before any subclass field initializers. start and
 * startWithDuration first reset the current animator, then build a fresh one; stop and
 * setAnimating(false) only reset it. The animator field is replaced on each start, so it refers to
 * the most recent run.
 */
package com.minovik.lib_common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public abstract class LVBase extends View {

    public ValueAnimator animator;

    public LVBase(Context context) {
        this(context, null);
    }

    public LVBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * To init some value.
     */
    protected abstract void init();

    /**
     * Real implementations of AnimatorUpdateListener#onAnimationUpdate should be done here.
     */
    protected abstract void onAnimationUpdate(ValueAnimator animation);

    /**
     * AnimatorListener callback.
     */
    protected abstract void onAnimatorEvent(Animator animation);

    /**
     * Called right before the animator is started.
     */
    protected abstract void onAnimationStarting();

    /**
     * Should return the values in {see ValueAnimator.REVERSE, ValueAnimator.RESTART}.
     */
    protected abstract int getRepeatMode();

    /**
     * Repeat count before stop animation.
     */
    protected abstract int getRepeatCount();

    /**
     * Final repeat count.
     */
    protected abstract int getFinalRepeatCount();

    /**
     * Measure the width of the text with given size.
     */
    public float measureTextWidth(Paint paint, String text) {
        // getTextBounds gives the tight box of the drawn glyphs, so this width can be smaller than
        // the advance width from measureText.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * Measure the height of the text with given size.
     */
    public float measureTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Measure the height of the font in specified size.
     */
    public float measureFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative above the baseline, so the difference is the full line height; for
        // example, ascent -30 and descent 8 give 38.
        return fm.descent - fm.ascent;
    }

    public void start() {
        // stop current animation
        resetAnimation();
        // 800 ms per cycle; the number of repeats comes from getRepeatCount.
        startValueAnimator(0, 1, 800);
    }

    public void startWithDuration(int dur) {
        resetAnimation();
        startValueAnimator(0, 1, dur);
    }

    public void resetAnimation() {
        if (animator != null) {
            clearAnimation();
            // Zeroing the repeat count, then cancelling and ending, leaves the old animator
            // stopped before a later start replaces it.
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
            if (getFinalRepeatCount() == 0) {
                animator.setRepeatCount(0);
                animator.cancel();
                animator.end();
            }
        }
    }

    public void stop() {
        resetAnimation();
    }

    public void setAnimating(boolean isAnimating) {
        if (isAnimating) {
            start();
        } else {
            stop();
        }
    }

    private ValueAnimator startValueAnimator(float start, float end, long dur) {
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(dur);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(getRepeatCount());
        // Any other value from getRepeatMode leaves the animator's default repeat mode in place.
        if (ValueAnimator.RESTART == getRepeatMode()) {
            animator.setRepeatMode(ValueAnimator.RESTART);
        } else if (ValueAnimator.REVERSE == getRepeatMode()) {
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.addUpdateListener(new LVBaseUpdateListener(this));
        animator.addListener(new LVBaseAnimatorListener(this));
        // A freshly created animator is not running, so onAnimationStarting is called before each
        // start.
        if (!animator.isRunning()) {
            onAnimationStarting();
            animator.start();
        }

        return animator;
    }

    public int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast
        // to 5 instead of 4.
        return (int) (dp * scale + 0.5f);
    }

}
