/*
 * Exercises the Farm tab's channel sub-tabs. Static helpers find a CrowdSubFragment by its
 * crowdTabType argument, read rows straight from its RecyclerView adapter, find a bound row view
 * by scrolling to it, and fake a pull-down gesture. Tests seed a farmer and goods, open the tab,
 * and check empty states, paging, pull-to-refresh, and how row buttons follow each goods' sale
 * window. FarmProviderTest and PublishChannelTest also call tab, rows and row, so their lookups
 * must keep working for those callers.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minovik.dcfarm.AppDriver;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.minovik.module_crowd.page.CrowdFragment;
import com.minovik.module_crowd.page.CrowdSubFragment;
import com.minovik.module_crowd.page.PublishGoodsFm;

import org.junit.Test;

import java.util.List;

/** The Farm tab, its channel tabs and the goods list per channel. */
public class FarmTabTest extends FarmFlows {

    /** The sub-tab of this channel. */
    static CrowdSubFragment tab(AppDriver app, String type) {
        // Only sub-fragments already attached to the CrowdFragment's child manager are searched;
        // an unknown type or a tab not yet created gives null.
        for (Fragment f : fragment(app, CrowdFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof CrowdSubFragment && type.equals(f.getArguments().getString("crowdTabType"))) return (CrowdSubFragment) f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<CrowdHomeBean.RecordListEntity> rows(CrowdSubFragment f) {
        RecyclerView rv = (RecyclerView) in(f.getView(), "recyclerView");
        // Reads the adapter's data list, not the bound views, so it counts every loaded row,
        // including rows scrolled off screen. The raw BaseQuickAdapter cast is why unchecked
        // warnings are suppressed.
        return ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
    }

    /** The list row of these goods, bound on the screen (the list scrolls to it). */
    static View row(AppDriver app, CrowdSubFragment f, String name) {
        RecyclerView rv = (RecyclerView) in(f.getView(), "recyclerView");
        List<CrowdHomeBean.RecordListEntity> data = rows(f);
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).commodityName)) {
                // A row has a view only after the list lays it out, so the list scrolls there and
                // settles before the bound children are searched by title.
                rv.scrollToPosition(i);
                app.settle(0.3);
                for (int c = 0; c < rv.getChildCount(); c++) {
                    if (name.equals(text(rv.getChildAt(c), "tv_commodity_title"))) return rv.getChildAt(c);
                }
            }
        }
        // Null when no loaded row has this name, or when its view was not bound after scrolling.
        return null;
    }

    /** A finger pulling the list down. */
    static void pull(AppDriver app, View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        // All events share one down time t and advance their event time with y, so the layout sees
        // one continuous drag from y=20 down to y=420.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 400; y += 40) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 50, 20 + y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 50, 420, 0));
        // Settling lets the refresh header finish and the reload start.
        app.settle(1);
    }

    @Test
    public void theFarmTabShowsThreeChannelTabsAndOffersPublishingWhenEmpty() {
        farmer("13900031001");
        AppDriver app = openFarmTab();
        assertNotNull(app.find("我的农场"));
        for (String t : new String[]{"一件代发", "落地配", "已下架"}) assertNotNull(t, app.find(t));
        CrowdSubFragment drop = tab(app, "DROP_SHIPPING");
        assertEquals("为您的农场发布一个商品", text(drop.getView(), "tv_desc"));

        app.tap("已下架");
        app.settle(2);
        CrowdSubFragment off = tab(app, "OFF");
        assertEquals("暂无下架商品", text(off.getView(), "tv_desc"));
        // The OFF tab's empty state has no publish button, so the lookup returns null.
        assertNull("no publish button on the OFF tab", in(off.getView(), "tv_refresh"));

        // the empty state's button: the publish flow through the Home provider
        click(app, in(drop.getView(), "发布商品"));
        app.settle(1);
        assertNotNull(fragment(app, PublishGoodsFm.class));
    }

    @Test
    public void thePromoteIconAsksSomeoneWhoIsNotAFarmerToSettleFirst() {
        signIn("13900031002");
        AppDriver app = openFarmTab();
        // the list answers 1016 (not a farmer): the empty state
        assertEquals("为您的农场发布一个商品", text(tab(app, "DROP_SHIPPING").getView(), "tv_desc"));
        app.tap("iv_right");
        // The expected title comes from the app's string resource, read through the current
        // activity.
        assertEquals(app.current().getString(R.string.tip_tobefarmer), ((android.widget.TextView) app.find("tv_title")).getText().toString());
        app.tap("tv_confirm");
        app.settle(2);
        // confirming loads the settlement state: nothing applied for yet, so its introduction opens
        assertEquals("/home/FarmSettlementTipFm", app.current().getIntent().getStringExtra("FragmentPath"));
    }

    @Test
    public void eachChannelListsItsGoodsAndLoadsTheNextPage() {
        farmer("13900031003");
        // Eleven goods added oldest first fill page 1 with ten rows and page 2 with one; the
        // newest, 苹果11, leads the list.
        for (int i = 1; i <= 11; i++) addGoods("苹果" + i, "DROP_SHIPPING", -HOUR, 48 * HOUR);
        addGoods("落地梨", "LANDING", -HOUR, 48 * HOUR);
        // Its sale window ended an hour ago, so it shows under OFF rather than DROP_SHIPPING.
        addGoods("过季橙", "DROP_SHIPPING", -48 * HOUR, -HOUR);
        AppDriver app = openFarmTab();
        CrowdSubFragment drop = tab(app, "DROP_SHIPPING");
        assertEquals(10, rows(drop).size());
        assertEquals("苹果11", rows(drop).get(0).commodityName);
        // scrolling to the last row asks for page 2
        ((RecyclerView) in(drop.getView(), "recyclerView")).scrollToPosition(9);
        // Page 2 loads asynchronously, so the test polls for up to 5 s instead of settling for a
        // fixed time.
        assertTrue(waitFor(app, 5, () -> rows(drop).size() == 11));
        assertEquals("苹果1", rows(drop).get(10).commodityName);

        app.tap("落地配");
        app.settle(2);
        assertEquals("落地梨", rows(tab(app, "LANDING")).get(0).commodityName);
        app.tap("已下架");
        app.settle(2);
        assertEquals("过季橙", rows(tab(app, "OFF")).get(0).commodityName);

        // back at the top, a pull refreshes from page 1
        addGoods("苹果12", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        app.tap("一件代发");
        ((RecyclerView) in(drop.getView(), "recyclerView")).scrollToPosition(0);
        app.settle(0.5);
        pull(app, in(drop.getView(), "smartrefreshlayout"));
        assertTrue(waitFor(app, 5, () -> "苹果12".equals(rows(drop).get(0).commodityName)));
        // A refresh replaces the list with page 1 only: twelve goods still show ten rows, headed
        // by the newest.
        assertEquals(10, rows(drop).size());
    }

    @Test
    public void rowButtonsFollowTheGoodsStatus() {
        farmer("13900031004");
        // Its start time is five hours ahead, so the goods are not on sale yet and both row
        // buttons are disabled.
        addGoods("待上架桃", "DROP_SHIPPING", 5 * HOUR, 48 * HOUR);
        addGoods("在售桃", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        AppDriver app = openFarmTab();
        CrowdSubFragment drop = tab(app, "DROP_SHIPPING");

        View pending = row(app, drop, "待上架桃");
        assertEquals("上架", text(pending, "tv_shelves"));
        assertFalse(in(pending, "tv_shelves").isEnabled());
        assertFalse(in(pending, "tv_immediate_promotion").isEnabled());

        View onShelf = row(app, drop, "在售桃");
        assertEquals("下架", text(onShelf, "tv_shelves"));
        // Clicks the button directly; the refusal tip appears, and its confirm only dismisses it.
        in(onShelf, "tv_shelves").performClick();
        app.settle(1);
        assertEquals("商品暂不支持主动下架，如需下架商品请联系示例平台客户经理!", ((android.widget.TextView) app.find("tv_title")).getText().toString());
        app.tap("tv_confirm");
    }
}
