/*
 * Draws the banner indicator as a row of rounded rectangles. The item at config's index gets the
 * selected colour and width, and every other item gets the normal ones. onMeasure sizes the view
 * to the exact width of that row, and onDraw lays the items out from x = 0 with fixed spacing.
 * Both skip their work when there are fewer than two pages, matching BaseIndicator hiding the
 * view.
 */
package com.minovik.module_home.utils.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RectangleIndicator extends BaseIndicator {

    /**
     * A single RectF reused for every item, so onDraw allocates nothing per frame.
     */
    RectF bounds;

    public RectangleIndicator(Context context) {
        this(context, (AttributeSet) null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (bounds == null) {
            bounds = new RectF();
        }
    }

    /**
     * super(context) first installs a default config, which is then replaced by the given one.
     * Paint's starting colour still comes from the defaults, but onDraw sets the colour for each
     * item before drawing.
     */
    public RectangleIndicator(Context context, IndicatorOptions config) {
        super(context);
        this.config = config;
        if (bounds == null) {
            bounds = new RectF();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = (config).getCount();
        // Nothing is drawn for zero or one page, same as the hidden state set in
        // initIndicatorCount.
        if (count <= 1) return;
        float w = 0;
        // With count 3, index 1 and default dp sizes (normal 5, selected 7, spacing 5), the items
        // span x 0–5, 10–17 and 22–27.
        for (int i = 0; i < count; i++) {
            paint.setColor((config).getIndex() == i ? (config).getSelectedColor() : (config).getNormalColor());
            int width = config.getIndex() == i ? (config).getSelectedWidth() : (config).getNormalWidth();
            //画笔位于x坐标
            bounds.set(w, 0, w + width, (config).getHeight());
            //记录需要画笔的x坐标
            w = w + width + (config).getSpacing();

            // The same radius is used on both axes. A radius larger than half the height (the
            // default 3dp against a 3dp height) is clamped when the rectangle is drawn, so the
            // ends come out as full semicircles.
            canvas.drawRoundRect(bounds, (config).getRadius(), (config).getRadius(), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = (config).getCount();
        // For fewer than two pages, the size from super.onMeasure is kept.
        if (count <= 1) return;
        // Width is (count-1)·(spacing+normalWidth)+selectedWidth, with no spacing after the last
        // item. For count 3 in dp: 2·5+2·5+7 = 27, matching where onDraw's last item ends.
        int w = (count - 1) * (config).getSpacing() +
                (count - 1) * (config).getNormalWidth() +
                (config).getSelectedWidth();

        // The measure specs are ignored, so the parent's limits don't constrain this size.
        setMeasuredDimension(w, (config).getHeight());

    }
}
