/*
 * Seeds two promoted commodities with 3 and 1 units sold, then walks the sales analysis opened
 * from the Home tab's figures. It covers the day report and line chart, the commodity picker and
 * the 15-day range, the week and month reports, and a failed refresh. chart() reads the chart's
 * first data set, so each wait on it also waits for the chart to load.
 */
package com.minovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import android.view.View;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.minovik.dcfarm.AppDriver;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sales analysis, from the Home tab's figures. */
public class SalesAnalysisFmTest extends HomeSteps {

    private static LineDataSet chart(AppDriver app) {
        LineChart chart = (LineChart) app.find("lineChart");
        // Null until data with at least one set has arrived, which lets until() poll on it.
        return chart.getData() == null || chart.getData().getDataSetCount() == 0 ? null : chart.getData().getDataSetByIndex(0);
    }

    private static WheelView wheel(AppDriver app, int n) {
        // Counts WheelViews in visibleViews order and returns the n-th, counting from 0; null if
        // there are fewer.
        for (View v : app.visibleViews()) if (v instanceof WheelView && n-- == 0) return (WheelView) v;
        return null;
    }

    @Test
    public void reportsPickersAndChart() {
        String phone = "13900817001";
        signIn(phone);
        depositPaid(phone);
        long apples = promotedCommodity("洛川苹果", 10);
        long pears = promotedCommodity("砀山梨", 5);
        backend().sell(apples, 3);
        backend().sell(pears, 1);
        AppDriver app = launch();
        assertTrue(app.tap("amount"));
        until(app, () -> chart(app) != null);

        // the day report and the newest commodity's last 7 days, today last
        assertEquals("119.60", text(app, "amount"));
        assertEquals("2", text(app, "tody_order"));
        assertEquals("100.00", text(app, "return_money"));
        assertEquals("砀山梨", text(app, "tv_good_name"));
        assertEquals(7, chart(app).getValues().size());
        // The pears were promoted last and sold one unit, so today's point, index 6 of 7, is 1.
        assertEquals(1f, chart(app).getValues().get(6).getY(), 0);

        // the commodity picker, then 15 days
        assertTrue(app.tap("tv_good_name"));
        // Index 1 on the commodity wheel is the apples, whose point for today is 3.
        wheel(app, 0).setCurrentItem(1);
        assertTrue(app.tap("tv_confirm"));
        until(app, () -> chart(app) != null && chart(app).getValues().get(6).getY() == 3f);
        assertEquals("洛川苹果", text(app, "tv_good_name"));
        assertEquals(3f, chart(app).getValues().get(6).getY(), 0);
        assertTrue(app.tap("15天"));
        until(app, () -> chart(app) != null && chart(app).getValues().size() == 15);
        // With 15 points, today is index 14.
        assertEquals(3f, chart(app).getValues().get(14).getY(), 0);

        // the week report, then last week from the week picker
        assertTrue(app.tap("周报"));
        until(app, () -> "本周销售额(元)".equals(text(app, "amount_name")));
        assertEquals("119.60", text(app, "amount"));
        assertTrue(app.tap("tv_date"));
        WheelView weeks = wheel(app, 1);
        // One step back on the week wheel is the previous week, which had no sales.
        weeks.setCurrentItem(weeks.getCurrentItem() - 1);
        assertTrue(app.tap("wheel_qure"));
        until(app, () -> "0.00".equals(text(app, "amount")));
        assertEquals("0", text(app, "tody_order"));

        // the month report
        assertTrue(app.tap("月报"));
        until(app, () -> "119.60".equals(text(app, "amount")));
        assertEquals("本月回款", text(app, "return_money_name"));

        // a refresh that fails while the phone is offline (here: refused, the sign-in expired) shows the network notice
        backend().expireToken(Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key"));
        // Clearing the active network info makes ConnectivityManager report no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(app.tap("tv_refresh"));
        until(app, () -> !text(app, "tv_nodata").isEmpty());
        assertEquals("网络不给力，稍后再试试吧~", text(app, "tv_nodata"));
    }
}
