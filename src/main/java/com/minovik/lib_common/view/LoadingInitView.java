/*
 * Spinner drawn as a full circle with a 100-degree arc on top, the arc's start angle turned once
 * per animator cycle. Timing comes from LVBase: restart mode and infinite repeats keep it spinning
 * until stop is called.
 */
package com.minovik.lib_common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.minovik.lib_common.R;

public class LoadingInitView extends LVBase {
    private float size = 0;
    private float inset = 0;
    private float startAngle = 0;
    /**
     * These paints have no field initializers because init runs from the LVBase constructor before
     * this class's initializers; adding one would overwrite the paint that initPaints set.
     */
    private Paint barPaint;
    private Paint viewPaint;

    public LoadingInitView(Context context) {
        super(context);
    }

    public LoadingInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingInitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaints(){
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(getResources().getColor(R.color.color_purple));
        barPaint.setStrokeWidth(8);

        viewPaint = new Paint();
        viewPaint.setAntiAlias(true);
        viewPaint.setStyle(Paint.Style.STROKE);
        viewPaint.setColor(getResources().getColor(R.color.color_fc));
        viewPaint.setStrokeWidth(8);
    }

    RectF arcRect = new RectF();

    @Override
    protected void onAnimationStarting() {

    }

    @Override
    protected void onAnimatorEvent(Animator animation) {

    }

    @Override
    protected void onAnimationUpdate(ValueAnimator animation) {
        // Maps the 0 to 1 value to degrees: 0.25 gives 90, so the arc starts at six o'clock, since
        // angle 0 is three o'clock and angles grow clockwise.
        startAngle = (float) animation.getAnimatedValue() * 360;
        invalidate();
    }

    @Override
    protected void init() {
        initPaints();
    }

    @Override
    protected int getRepeatMode() {
        return ValueAnimator.RESTART;
    }

    @Override
    protected int getRepeatCount() {
        return ValueAnimator.INFINITE;
    }

    @Override
    protected int getFinalRepeatCount() {
        // Returning 0 makes resetAnimation run its stop sequence a second time.
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The circle is centred in the top-left square of side size. The 5 px inset keeps the 8 px
        // stroke, which reaches 4 px past the radius, inside the view.
        canvas.drawCircle(size/2, size/2, size/2-inset, viewPaint);

        arcRect = new RectF(inset, inset, size-inset, size-inset);
        canvas.drawArc(arcRect, startAngle, 100, false, barPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // size is the shorter side, so a 200 by 120 view draws in a 120 px square.
        if (getMeasuredWidth()>getMeasuredHeight()){
            size = getMeasuredHeight();
        }else {
            size = getMeasuredWidth();
        }

        inset = 5;

    }

    public void setBarColor(int color){
        this.barPaint.setColor(color);
        this.postInvalidate();
    }

    public void setViewColor(int color){
        this.viewPaint.setColor(color);
        this.postInvalidate();
    }

}
