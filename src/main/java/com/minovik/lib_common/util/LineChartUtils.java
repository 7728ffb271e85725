/*
 * Styles MPAndroidChart line charts in one shared way and loads entries into them. styleChart sets
 * gestures, hides the legend and description, colors the grid background and animates the reveal;
 * the two axis methods style the bottom x axis and the left y axis, hide the right one, and return
 * the axis. setChartData either swaps entries into the chart's existing first data set, keeping
 * its style, or on first use builds a filled, smoothed purple one.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * Desc  折线图
 */

public class LineChartUtils {

    /**
     * 基础配置
     */
    public static void styleChart(LineChart chart) {
        Description description = chart.getDescription();
        description.setEnabled(false);//是否在右下角显示描述文字
        chart.setDrawGridBackground(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // set the drag friction
        chart.setDragDecelerationFrictionCoef(0.9f);

        // enable dragging (moving the chart with your finger)
        chart.setDragEnabled(true);

        // enable scaling and dragging
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);

        // 拖拽时不高亮
        chart.setHighlightPerDragEnabled(false);

        // x轴和y轴同时缩放
        chart.setPinchZoom(true);

        Legend l = chart.getLegend();
        l.setEnabled(false);//是否在左下角显示指标含义

        // 绘制网格背景
        chart.setDrawGridBackground(true);
        // This true setting comes after the two false settings above and wins, so the grid
        // background is drawn; colors here come from the application context rather than the
        // chart's.
        chart.setGridBackgroundColor(BaseApplication.getContext().getResources().getColor(R.color.color_textf5));

        // 是否显示标记
        chart.setDrawMarkers(true);

        // Reveals the chart from left to right over 2000 ms.
        chart.animateX(2000);// 立即执行的动画,x轴
    }

    /**
     * X轴配置
     */
    public static XAxis configureXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();//获取x轴
        xAxis.setAvoidFirstLastClipping(true); // if set to true, chart will avoid that the first and last label entry gets cut off at the end of the chart
        xAxis.setTextSize(10f);
        xAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_text9));
        xAxis.setDrawGridLines(false);// 是否绘制X轴上的网格线
        xAxis.setDrawAxisLine(true); // 绘制x轴上的线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴标签绘制位置，X轴的值显示在下方
        // Six labels is only a target: with force set to false, the library may pick a nearby
        // count that gives round steps.
        xAxis.setLabelCount(6, false); // 六个标签
        // A granularity of 1 keeps labels at least one x unit apart, so zooming in never repeats a
        // label for the same whole-number x.
        xAxis.setGranularity(1f);// 设置最小间隔，防止当放大时出现重复标签。

        xAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.color_text9));
        xAxis.setAxisLineWidth(1f);
        xAxis.setLabelRotationAngle(-20f);// 设置标签倾斜角度

        return xAxis;
    }

    /**
     * Y轴配置
     */
    public static YAxis configureYAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();//获取左侧y轴
        leftAxis.setDrawTopYLabelEntry(true);// 绘制顶部标签
        leftAxis.setEnabled(true);//启用绘制此轴
        //去掉右侧y轴
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis draws, so data sets must depend on LEFT, as the set built in
        // setChartData does.
        rightAxis.setEnabled(false);

        leftAxis.setDrawGridLines(false);//是否画网格线
        // Fixing the minimum at 0 keeps the baseline at zero, and values below it fall outside the
        // visible range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);// 设置最小间隔，防止当放大时出现重复标签。
        leftAxis.setLabelCount(7, false);// 7个标签
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_text9));
        leftAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.color_text9));
        leftAxis.setAxisLineWidth(1f);
        return leftAxis;
    }

    /**
     * 设置数据
     */
    public static void setChartData(LineChart chart, Context context, ArrayList<String> xVals, ArrayList<Entry> yVals) {
        // On later calls the existing first data set is reused and only its entries change, so the
        // style built on the first call stays; the data set, the data and the chart are each
        // notified so bounds are recomputed before invalidate redraws.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "");
            set1.setDrawIcons(false);

            // 设置线条颜色
            set1.setColors(new int[]{Color.parseColor("#8001FF")});
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setDrawCircles(true); //设置有圆点
            set1.setDrawCircleHole(true); //设置有空心圆
            // setColor replaces the color list set just above, so the line is drawn in
            // color_purple.
            set1.setColor(context.getResources().getColor(R.color.color_purple));
            set1.setCircleColor(context.getResources().getColor(R.color.color_purple));
            set1.setCircleHoleColor(context.getResources().getColor(R.color.color_white));
            set1.setCircleRadius(4f);
            // A hole radius of 3 inside a circle radius of 4 leaves a one-unit purple ring around
            // a white center at each point.
            set1.setCircleHoleRadius(3f);

            // line thickness
            set1.setLineWidth(1f);
            set1.setHighlightEnabled(true);

            // set the filled area
            set1.setDrawFilled(true);//设置范围背景填充
            // Alpha is out of 255, so 50 is about 20 percent opaque.
            set1.setFillAlpha(50);//设置填充透明度
            // set color of filled area
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_linechart_bg);
                set1.setFillDrawable(drawable);//函数设置背景填充

            } else {
                set1.setFillColor(context.getResources().getColor(R.color.app_theme_color));
            }

            // 平滑曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // create a data object with the data sets
            LineData data = new LineData(set1);

            data.setDrawValues(false);

            // set data
            chart.setData(data);
            chart.invalidate();
        }
    }

}
