// Stand-in replacement for MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Settings shared by both axes, and where their labels go. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected boolean customMin;
    protected boolean customMax;
    protected float axisMinimum;
    protected float axisMaximum;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** With force the labels are exactly count, evenly spread; otherwise count is a target. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    /** The axis range: the set minimum/maximum, else the data's (dataMin/dataMax). */
    public float[] range(float dataMin, float dataMax, float spaceTop) {
        // A flat range such as 5..5 becomes 5..6 here, whereas MPAndroidChart widens it by 1 on
        // both sides, to 4..6.
        float min = customMin ? axisMinimum : dataMin;
        float max = customMax ? axisMaximum : dataMax + (dataMax - min) * spaceTop;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** The values where labels go between min and max. */
    public List<Float> labelValues(float min, float max) {
        List<Float> out = new ArrayList<>();
        float range = max - min;
        if (forceLabels) {
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                out.add(min + step * i);
            }
            return out;
        }
        double step = range / labelCount;
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        // Steps snap to 1, 2, 5 or 10 times a power of ten, so a range of 0..18 with 6 labels
        // turns step 3 into 5 (labels 0, 5, 10, 15). MPAndroidChart only rounds a leading digit
        // above 5 up to 10, so it would keep 3.
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double nice = step / magnitude > 5 ? 10 * magnitude : step / magnitude > 2 ? 5 * magnitude
                : step / magnitude > 1 ? 2 * magnitude : magnitude;
        if (granularityEnabled && nice < granularity) {
            nice = granularity;
        }
        double first = Math.ceil(min / nice) * nice;
        for (double v = first; v <= max + nice * 1e-4 && out.size() < 100; v += nice) {
            out.add((float) v);
        }
        return out;
    }
}
