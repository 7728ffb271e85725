/*
 * MarkerView from the MPAndroidChart library: refreshContent writes the highlighted entry's value
 * into its text, and getOffset places the marker over the point.
 */
package com.minovik.module_home.widget.linechart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.minovik.module_home.R;

/**
 * Marker of the sales line chart: the selected day's sales, centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Sales are whole numbers, so the value is shown without a fraction.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast drops the fraction toward zero, e.g. 12.9 shows "12".
        tvContent.setText(String.valueOf((int) e.getY()));
        // Called after the text is set, so the base class measures the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: a marker 80 wide and 40 high gets offset (-40, -40), putting its bottom middle
        // on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
