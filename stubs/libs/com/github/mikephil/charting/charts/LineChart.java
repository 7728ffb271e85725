// Stand-in replacement for MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A line chart drawn on a Canvas: axes with labels, the lines (straight or smoothed), fill, point
 * circles, a tapped point's highlight and marker. It pans, flings and zooms by touch.
 */
public class LineChart extends View {
    /**
     * Each axis's zoom is capped at 50 here; MPAndroidChart's viewport has no maximum zoom by
     * default.
     */
    private static final float MAX_ZOOM = 50f;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ValueFormatter defaultFormatter = new ValueFormatter() {
    };
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean highlightPerDrag = true;
    private boolean pinchZoom;
    private boolean drawMarkers = true;
    private float dragDecelerationFrictionCoef = 0.9f;

    // Viewport: zoom factors and the visible window's start as a fraction of the full range.
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float offX;
    private float offY;
    private float phaseX = 1f;
    private Highlight highlight;
    private final RectF content = new RectF();
    private float vxMin, vxMax, vyMinL, vyMaxL, vyMinR, vyMaxR;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastX, lastY, downX, downY;
    private boolean dragging, scaling;
    private float flingVX, flingVY;
    private long flingTime;
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            float dt = Math.max(1, now - flingTime) / 1000f;
            flingTime = now;
            pan(flingVX * dt, flingVY * dt);
            flingVX *= dragDecelerationFrictionCoef;
            flingVY *= dragDecelerationFrictionCoef;
            if (Math.abs(flingVX) > 50 || Math.abs(flingVY) > 50) {
                postOnAnimation(this);
            }
        }
    };

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                boolean horizontal = detector.getCurrentSpanX() >= detector.getCurrentSpanY();
                zoom(pinchZoom || horizontal ? f : 1f, pinchZoom || !horizontal ? f : 1f,
                        detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setChartView(this);
        }
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Removes the data; the chart then shows the no-data text. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /** The viewport is worked out from the data at each draw; this only redraws. */
    public void notifyDataSetChanged() {
        // MPAndroidChart recomputes the axis ranges, legend and offsets here and does not redraw
        // on its own; this stub only redraws.
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Multiplies the zoom by scaleX/scaleY around the pixel (x, y); the zoom never goes below 1
     * (everything visible).
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float fx = content.width() > 0 ? clamp((x - content.left) / content.width(), 0, 1) : 0;
        float fy = content.height() > 0 ? clamp((content.bottom - y) / content.height(), 0, 1) : 0;
        float valueX = offX + fx / zoomX;
        float valueY = offY + fy / zoomY;
        zoomX = clamp(zoomX * scaleX, 1f, MAX_ZOOM);
        zoomY = clamp(zoomY * scaleY, 1f, MAX_ZOOM);
        offX = clamp(valueX - fx / zoomX, 0, 1 - 1 / zoomX);
        offY = clamp(valueY - fy / zoomY, 0, 1 - 1 / zoomY);
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Per animation frame, how much of the fling speed is kept (0 stops at once). */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = clamp(coef, 0f, 0.999f);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** With pinch zoom both axes scale together; otherwise the wider finger span picks the axis. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private static float clamp(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeViewport();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, vyMinL, vyMaxL, true);
        drawYAxis(canvas, axisRight, vyMinR, vyMaxR, false);
        drawXAxis(canvas);
        int saved = canvas.save();
        canvas.clipRect(content.left, content.top - dp(8), content.right, content.bottom);
        List<LineDataSet> sets = data.getDataSets();
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(saved);
        // The Description is never drawn here, while MPAndroidChart draws its text when it is
        // enabled, which it is by default.
        drawLegend(canvas, sets);
        drawHighlight(canvas);
    }

    private float[] dataRange(boolean x, YAxis.AxisDependency side) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (!x && set.getAxisDependency() != side) {
                continue;
            }
            for (Entry e : set.getValues()) {
                float v = x ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            return dataRange(x, side == YAxis.AxisDependency.LEFT ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT);
        }
        return new float[]{min, max};
    }

    /** Works out the visible value ranges and the content rectangle inside the axis labels. */
    private void computeViewport() {
        float[] xr = dataRange(true, null);
        float[] fullX = xAxis.range(xr[0], xr[1], 0f);
        float[] fullL = axisLeft.range(dataRange(false, YAxis.AxisDependency.LEFT)[0], dataRange(false, YAxis.AxisDependency.LEFT)[1], 0.1f);
        float[] fullR = axisRight.range(dataRange(false, YAxis.AxisDependency.RIGHT)[0], dataRange(false, YAxis.AxisDependency.RIGHT)[1], 0.1f);
        vxMin = fullX[0] + offX * (fullX[1] - fullX[0]);
        vxMax = vxMin + (fullX[1] - fullX[0]) / zoomX;
        vyMinL = fullL[0] + offY * (fullL[1] - fullL[0]);
        vyMaxL = vyMinL + (fullL[1] - fullL[0]) / zoomY;
        vyMinR = fullR[0] + offY * (fullR[1] - fullR[0]);
        vyMaxR = vyMinR + (fullR[1] - fullR[0]) / zoomY;

        float left = dp(8) + labelsWidth(axisLeft, vyMinL, vyMaxL);
        float right = dp(8) + labelsWidth(axisRight, vyMinR, vyMaxR);
        float xLabels = 0;
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            float w = labelsWidth(xAxis, vxMin, vxMax) - dp(4);
            float h = textPaint.getFontSpacing();
            double a = Math.toRadians(xAxis.getLabelRotationAngle());
            xLabels = (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a))) + dp(4);
        }
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize()) + dp(8) : 0;
        float top = dp(12) + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabels : 0);
        float bottom = dp(4) + legendHeight + (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabels : 0);
        content.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    private float labelsWidth(AxisBase axis, float min, float max) {
        if (!axis.isEnabled()) {
            return 0;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (Float v : axis.labelValues(min, max)) {
            w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return w + dp(4);
    }

    private float px(float x) {
        return content.left + (x - vxMin) / (vxMax - vxMin) * content.width();
    }

    private float py(float y, YAxis.AxisDependency side) {
        float min = side == YAxis.AxisDependency.RIGHT ? vyMinR : vyMinL;
        float max = side == YAxis.AxisDependency.RIGHT ? vyMaxR : vyMaxL;
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        List<Float> values = axis.labelValues(min, max);
        if (!axis.isDrawTopYLabelEntryEnabled() && !values.isEmpty()) {
            values.remove(values.size() - 1);
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        paint.setStyle(Paint.Style.STROKE);
        float lineX = left ? content.left : content.right;
        for (Float v : values) {
            float y = py(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            String label = axis.getValueFormatter().getAxisLabel(v, axis);
            canvas.drawText(label, left ? lineX - dp(4) : lineX + dp(4), y + textPaint.getTextSize() / 3, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        List<Float> values = xAxis.labelValues(vxMin, vxMax);
        float angle = xAxis.getLabelRotationAngle();
        Rect bounds = new Rect();
        for (int i = 0; i < values.size(); i++) {
            float v = values.get(i);
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
            // The label is turned about its own centre; its turned box decides clipping and place.
            textPaint.getTextBounds(label, 0, label.length(), bounds);
            float w = textPaint.measureText(label);
            float h = bounds.height();
            double a = Math.toRadians(angle);
            float boxW = (float) (Math.abs(w * Math.cos(a)) + Math.abs(h * Math.sin(a)));
            float boxH = (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a)));
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                if (i == 0 && x - boxW / 2 < 0) {
                    x = boxW / 2;
                } else if (i == values.size() - 1 && x + boxW / 2 > getWidth()) {
                    x = getWidth() - boxW / 2;
                }
            }
            float centerY = bottom ? lineY + dp(4) + boxH / 2 : lineY - dp(4) - boxH / 2;
            int saved = canvas.save();
            canvas.rotate(angle, x, centerY);
            canvas.drawText(label, x, centerY + h / 2, textPaint);
            canvas.restoreToCount(saved);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
    }

    /** The entries drawn at the current animation phase. */
    private int drawnCount(LineDataSet set) {
        return (int) Math.ceil(set.getValues().size() * phaseX);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        int count = drawnCount(set);
        if (count == 0) {
            return;
        }
        YAxis.AxisDependency side = set.getAxisDependency();
        Path line = new Path();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = px(entries.get(i).getX());
            ys[i] = py(entries.get(i).getY(), side);
        }
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the neighbours' slope, so the curve passes every point smoothly.
                int p = Math.max(i - 2, 0);
                int n = Math.min(i + 1, count - 1);
                float k = 0.2f;
                line.cubicTo(xs[i - 1] + (xs[i] - xs[p]) * k, ys[i - 1] + (ys[i] - ys[p]) * k,
                        xs[i] - (xs[n] - xs[i - 1]) * k, ys[i] - (ys[n] - ys[i - 1]) * k, xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float min = side == YAxis.AxisDependency.RIGHT ? vyMinR : vyMinL;
            float max = side == YAxis.AxisDependency.RIGHT ? vyMaxR : vyMaxL;
            float base = min >= 0 ? min : (max < 0 ? max : 0);
            float baseY = clamp(py(base, side), content.top, content.bottom);
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], baseY);
            fill.lineTo(xs[0], baseY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius());
        float hole = dp(set.getCircleHoleRadius());
        textPaint.setTextSize(dp(9));
        textPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], radius, paint);
                if (set.isDrawCircleHoleEnabled() && hole < radius) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(xs[i], ys[i], hole, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(defaultFormatter.getFormattedValue(entries.get(i).getY()), xs[i], ys[i] - radius - dp(3), textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<LineDataSet> sets) {
        if (!legend.isEnabled()) {
            return;
        }
        float size = dp(legend.getTextSize());
        textPaint.setTextSize(size);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(4);
        paint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : sets) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
            x += size + dp(2);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + dp(8);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || data == null) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        Entry entry = null;
        for (Entry e : set.getValues()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                entry = e;
            }
        }
        if (entry == null) {
            return;
        }
        float x = px(entry.getX());
        float y = py(entry.getY(), set.getAxisDependency());
        if (!content.contains(x, y)) {
            return;
        }
        highlight.setDraw(x, y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(255, 187, 115));
        paint.setStrokeWidth(dp(0.5f));
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (drawMarkers && marker != null) {
            marker.refreshContent(entry, highlight);
            marker.draw(canvas, x, y);
        }
    }

    /** The drawn entry closest to the pixel x (then y), or null. */
    private Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            List<Entry> entries = set.getValues();
            for (int i = 0; i < drawnCount(set); i++) {
                Entry e = entries.get(i);
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY(), set.getAxisDependency()) - y);
                float dist = dx * 1000 + dy;
                if (dist < bestDist && px(e.getX()) >= content.left - 1 && px(e.getX()) <= content.right + 1) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    private void pan(float dx, float dy) {
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        offX = clamp(offX - dx / content.width() / zoomX, 0, 1 - 1 / zoomX);
        offY = clamp(offY + dy / content.height() / zoomY, 0, 1 - 1 / zoomY);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(flingStep);
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                scaling = false;
                if (zoomX > 1 || zoomY > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || scaling) {
                    break;
                }
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (dragEnabled) {
                        pan(event.getX() - lastX, event.getY() - lastY);
                    }
                    if (highlightPerDrag) {
                        highlight = highlightAt(event.getX(), event.getY());
                        invalidate();
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap only toggles the highlight: unlike MPAndroidChart, where double-tap to
                // zoom is on by default, this stub has no double-tap zoom.
                if (!dragging && !scaling) {
                    Highlight h = highlightAt(event.getX(), event.getY());
                    boolean same = h != null && highlight != null && h.getX() == highlight.getX()
                            && h.getY() == highlight.getY() && h.getDataSetIndex() == highlight.getDataSetIndex();
                    highlight = same ? null : h;
                    invalidate();
                    performClick();
                } else if (dragging && dragEnabled) {
                    velocityTracker.computeCurrentVelocity(1000);
                    flingVX = velocityTracker.getXVelocity();
                    flingVY = velocityTracker.getYVelocity();
                    flingTime = System.currentTimeMillis();
                    postOnAnimation(flingStep);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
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
}
