/*
 * Tests the screens reached from goods in the Farm tab: preview, promotion detail, the scheme
 * overview, the ranking and putting goods back on the shelf. Each test sets up a farmer and goods
 * through FarmFlows' client helpers, then opens the Farm tab and taps rows found with
 * FarmTabTest's helpers. openDetail taps a row and returns the view of the
 * CrowdPromoteDetailsFragment that opens, and way picks one of its child PromoteWayFragment tabs
 * by argument. Screens are told apart by the FragmentPath extra of the current intent.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.minovik.dcfarm.AppDriver;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.page.CommodityPreViewFragment;
import com.minovik.module_crowd.page.ConfigPromotionSchemeFm;
import com.minovik.module_crowd.page.CrowdPromoteDetailsFragment;
import com.minovik.module_crowd.page.CrowdSubFragment;
import com.minovik.module_crowd.page.PromoteWayFragment;
import com.minovik.module_crowd.page.PromotionRankFm;
import com.minovik.module_main.MainActivity;

import org.junit.Test;

/** Preview, promotion detail with its way tabs, the scheme overview and the ranking; shelving from the list. */
public class FarmGoodsDetailTest extends FarmFlows {

    static String path(AppDriver app) {
        // Gives null when the current activity was not started with a FragmentPath extra.
        return app.current().getIntent().getStringExtra("FragmentPath");
    }

    /** Opens the goods' promotion detail by tapping its row in the Farm tab's channel tab. */
    static View openDetail(AppDriver app, String type, String name) {
        CrowdSubFragment tab = FarmTabTest.tab(app, type);
        // The title text is tapped; click climbs to the clickable row, as a finger would.
        click(app, in(FarmTabTest.row(app, tab, name), "tv_commodity_title"));
        app.settle(1);
        // Throws NullPointerException if no detail fragment opened, which fails the test at once.
        return fragment(app, CrowdPromoteDetailsFragment.class).getView();
    }

    static PromoteWayFragment way(AppDriver app, String type) {
        for (android.support.v4.app.Fragment f : fragment(app, CrowdPromoteDetailsFragment.class).getChildFragmentManager().getFragments()) {
            // Matched by the Promote_way_type argument; null when the detail has no tab for that
            // way.
            if (f instanceof PromoteWayFragment && type.equals(f.getArguments().getString("Promote_way_type"))) return (PromoteWayFragment) f;
        }
        return null;
    }

    @Test
    public void previewShowsTheGoodsAndExitGoesBack() {
        farmer("13900032001");
        // Started an hour ago and ending in 48 hours, the goods are on the shelf and listed under
        // DROP_SHIPPING.
        addGoods("预览橙", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        AppDriver app = openFarmTab();
        click(app, in(FarmTabTest.row(app, FarmTabTest.tab(app, "DROP_SHIPPING"), "预览橙"), "tv_preview"));
        app.settle(1);
        View v = fragment(app, CommodityPreViewFragment.class).getView();
        assertEquals("预览橙", text(v, "tv_commodity_name"));
        // The price shows as ¥ followed by the spec price 39.90 from draft, and the spec name
        // appears unchanged.
        assertEquals("¥39.90", text(v, "tv_commodity_price"));
        assertEquals("5斤装", text(v, "tv_sub_num"));
        // the goods detail (its detail images) goes into the web view
        assertTrue(shadowOf((WebView) in(v, "webView")).getLastLoadDataWithBaseURL().data.contains("<html"));
        app.tap("退出预览");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void pendingGoodsShowTheirDockingCodeAndCannotBePromotedYet() {
        farmer("13900032002");
        // A start 5 hours ahead leaves the goods not yet on the shelf; the docking code is fetched
        // from the backend to compare with the screen.
        long id = addGoods("待上架柚", "DROP_SHIPPING", 5 * HOUR, 48 * HOUR);
        String code = ok(CrowdApiClient.getInstance().getCommodityPromotionDetail(id)).receiveGoodsCode;
        AppDriver app = openFarmTab();
        View v = openDetail(app, "DROP_SHIPPING", "待上架柚");
        assertEquals("待上架", text(v, "tv_shelves_status"));
        assertEquals("5斤装", text(v, "tv_spec"));
        assertEquals(code, text(v, "tv_docking_code"));
        // The overview block is absent while the goods wait for the shelf.
        assertNull("no overview before the shelf", in(v, "ll_promote_overview"));
        assertFalse(in(v, "tv_shelves").isEnabled());
        click(app, in(v, "tv_quick_promote"));
        // The last of the driver's roots is where the dialog opened by the click is expected, and
        // its title carries the refusal.
        assertEquals("该商品暂未上架，请上架后再进行推广吧!", text(app.roots().get(app.roots().size() - 1), "tv_title"));
    }

    @Test
    public void promoteNowWithoutARegularPromotionOpensItsConfiguration() {
        farmer("13900032003");
        addGoods("在售梨", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        AppDriver app = openFarmTab();
        View v = openDetail(app, "DROP_SHIPPING", "在售梨");
        assertEquals("上架中", text(v, "tv_shelves_status"));
        assertEquals("已售份数", text(v, "tv_promote_overview_title"));
        // With no promotion configured there are no way tabs to show.
        assertNull("no way tabs", in(v, "magicindicator"));
        click(app, in(v, "tv_immediate_promotion"));
        app.settle(1);
        assertEquals("/crowd/DefaultPromotionFm", path(app));
        assertEquals("NORMAL", app.current().getIntent().getStringExtra("Promote_way_type"));
        // Going back from the configuration lands on MainActivity, so the detail is no longer
        // underneath.
        app.back();
        // the detail closed itself on the way
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void aConfiguredWayGetsATabAndPromoteNowOpensTheSchemeOverview() {
        farmer("13900032004");
        long id = addGoods("推广桃", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        // The arguments are way, price, commission, count, fee and stock: two NORMAL records (11,
        // 1, stock 40, then 12, 2, stock 50) and one STAR record with count 2 and fee 50.
        configure(id, "NORMAL", 11, 1, 0, 0, 40);
        configure(id, "NORMAL", 12, 2, 0, 0, 50);
        configure(id, "STAR", 0, 0, 2, 50, 0);
        AppDriver app = openFarmTab();
        View v = openDetail(app, "DROP_SHIPPING", "推广桃");
        assertNotNull(in(v, "常规推广"));
        assertNotNull(in(v, "爆款推广"));
        // the prepaid way is frozen until paid: a warning, no modify button
        View star = way(app, "STAR").getView();
        // Waits at most 3 seconds (15 checks) for the STAR tab to load and show its warning.
        assertTrue(waitFor(app, 3, () -> in(star, "rl_warning") != null));
        assertNull(in(star, "tv_update_config"));
        View way = way(app, "NORMAL").getView();
        // two records of the regular way: the newest is shown, the picker row offers the others
        assertTrue(text(way, "tv_promote_create_time").endsWith("创建 >"));
        // The newest NORMAL record shows its values: price 12 as "12.00元", commission 2 as "2.00元"
        // and stock 50 as "50".
        assertTrue(waitFor(app, 3, () -> "12.00元".equals(text(way, "tv_config_sales_price"))));
        assertEquals("2.00元", text(way, "tv_share_reward"));
        assertEquals("50", text(way, "tv_remain_num"));
        assertEquals("推广中", text(way, "tv_promote_status"));
        assertNull("no seckill rows for NORMAL", in(way, "rl_skill_price"));
        click(app, in(way, "tv_update_config"));
        assertEquals("/crowd/DefaultPromotionFm", path(app));
        assertTrue(app.current().getIntent().getBooleanExtra("isModify", false));
        app.back();

        // with a regular promotion, promote now opens the scheme overview of the channel
        click(app, in(fragment(app, CrowdPromoteDetailsFragment.class).getView(), "tv_immediate_promotion"));
        app.settle(1);
        View scheme = fragment(app, ConfigPromotionSchemeFm.class).getView();
        assertEquals("推广桃", text(scheme, "goods_name"));
        // The quantity "X50份" comes from the stock of 50 in the newest NORMAL record.
        assertEquals("X50份", text(scheme, "goods_numb"));
        RecyclerView ways = (RecyclerView) in(scheme, "recycler_view");
        // The overview should list 5 way rows; the modify button of row 1 is expected to open
        // GroupPromotionFm.
        assertEquals(5, ways.getAdapter().getItemCount());
        click(app, in(ways.getChildAt(1), "config_modify"));
        assertEquals("/crowd/GroupPromotionFm", path(app));
        app.back();

        app.tap("查看排行");
        RecyclerView rank = (RecyclerView) in(fragment(app, PromotionRankFm.class).getView(), "recycler_view");
        // The ranking should list 15 entries, the last being the string "test".
        assertEquals(15, rank.getAdapter().getItemCount());
        assertEquals("test", ((com.chad.library.adapter.base.BaseQuickAdapter) rank.getAdapter()).getData().get(14));
        app.back();
        // Submitting the scheme should leave the promotion detail fragment still present.
        app.tap("submit");
        app.settle(1);
        assertNotNull(fragment(app, CrowdPromoteDetailsFragment.class));
    }

    @Test
    public void goodsTakenOffGoBackOnTheShelfOnlyWhileTheirEndIsAhead() {
        farmer("13900032005");
        // Both goods ended in the past, one hour and two hours ago; moveEnd then puts the first
        // one's end 24 hours ahead, leaving only the second one expired.
        long moved = addGoods("回架李", "DROP_SHIPPING", -48 * HOUR, -HOUR);
        addGoods("过期李", "DROP_SHIPPING", -48 * HOUR, -2 * HOUR);
        moveEnd(moved, 24 * HOUR);
        AppDriver app = openFarmTab();
        // The off-shelf tab is opened by its text, and both goods are expected there.
        app.tap("已下架");
        app.settle(1);
        CrowdSubFragment off = FarmTabTest.tab(app, "OFF");
        assertEquals(2, FarmTabTest.rows(off).size());

        click(app, in(FarmTabTest.row(app, off, "过期李"), "tv_shelves"));
        // The expired goods are refused with a toast, while the goods with a later end go back on
        // the shelf.
        assertEquals("商品推广时间已结束，请先修改结束时间", toast());
        click(app, in(FarmTabTest.row(app, off, "回架李"), "tv_shelves"));
        assertEquals("上架成功", toast());
        // Success should drop the shelved goods from the off list, leaving one row, and the
        // backend should then report status "2".
        assertTrue(waitFor(app, 3, () -> FarmTabTest.rows(off).size() == 1));
        assertEquals("2", ok(CrowdApiClient.getInstance().getCommodityDetail(moved)).farmerCommodityDTO.status);
    }
}
