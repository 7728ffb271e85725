/*
 * Checks the Home tab for two users. A farmer's seeded sale drives the day's figures, commodity
 * list and unread count. A visitor sees the publish prompt, the step list and the web links, and
 * is sent to sign-in by 申请入驻. Data is seeded through HomeSteps before launch(), so the tab finds
 * it on opening. Targets are asserted by route extra, or by activity class for the web and login
 * pages.
 */
package com.minovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.base.WebActivity;
import com.minovik.lib_login.LoginActivity;
import com.minovik.module_main.MainActivity;

import org.junit.Test;

/** The Home tab, MainActivity's first tab. */
public class HomeFragmentTest extends HomeSteps {

    private static String path(AppDriver app) {
        return app.current().getIntent().getStringExtra("FragmentPath");
    }

    /**
     * Scrolls at most 20 times by 200 pixels, 4000 pixels in all, and stops as soon as the view is
     * found; it never fails, so a miss shows up in the caller's next find or tap.
     */
    private static void scrollTo(AppDriver app, RecyclerView list, String idOrText) {
        for (int i = 0; i < 20 && app.find(idOrText) == null; i++) {
            list.scrollBy(0, 200);
            app.settle(0.2);
        }
    }

    @Test
    public void farmerSeesTodaysSalesHisGoodsAndUnreadMessages() {
        String phone = "13900816001";
        signIn(phone);
        depositPaid(phone); // a farmer; the approval and completion notices are unread messages
        long id = promotedCommodity("赣南脐橙", 10);
        backend().sell(id, 2); // 2 x 29.90, less 2 x 4.90 commission back to the farmer

        AppDriver app = launch();
        assertTrue(app.current() instanceof MainActivity);
        // 2 × 29.90 gives 59.80 in sales, return_money is 59.80 − 2 × 4.90 = 50.00, and the one
        // sell call counts as one order.
        assertEquals("59.80", text(app, "amount"));
        assertEquals("1", text(app, "tody_order"));
        assertEquals("50.00", text(app, "return_money"));
        assertEquals("3", text(app, "tv_right"));
        assertNull(app.find("layout_publis"));
        assertNull(app.find("tv_step_one")); // a settled farmer has no steps left
        assertNotNull(app.find("我的商品"));
        assertNull(app.find("申请入驻"));

        RecyclerView list = (RecyclerView) app.find("recyclerView");
        scrollTo(app, list, "tv_commodity_name");
        assertEquals("赣南脐橙", text(app, "tv_commodity_name"));
        assertEquals("2", text(app, "tv_sales_num"));
        // Stock started at 10 and the sale took 2, leaving 8.
        assertEquals("8", text(app, "tv_stock"));
        assertTrue(app.tap("tv_commodity_name"));
        assertEquals("/crowd/CrowdPromoteDetailsFragment", path(app));
        assertEquals(id, app.current().getIntent().getLongExtra("commodityMainId", -1));
        app.back();

        // Scrolls far past the top so the figures header is back on screen before it is tapped.
        list.scrollBy(0, -10000);
        app.settle(0.2);
        assertTrue(app.tap("amount"));
        assertEquals("/home/SalesAnalysisFm", path(app));
        app.back();
        assertTrue(app.tap("iv_right"));
        assertEquals("/message/SystemMsgFragment", path(app));
    }

    @Test
    public void visitorSeesThePublishPromptStepsAndLinks() {
        AppDriver app = launch();
        // A visitor's tab fills in after launch, so the test waits for the step list before
        // checking the layout.
        until(app, () -> app.find("tv_step_one") != null);
        assertNotNull(app.find("layout_publis"));
        assertNull(app.find("layout_sell_data"));
        assertEquals("去完成", text(app, "tv_step_three"));
        assertNull(app.find("tv_right")); // no count without a user
        assertNull(app.find("充值"));

        assertTrue(app.tap("秋收季"));
        assertTrue(app.current() instanceof WebActivity);
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/h5/activity/harvest.html"));
        app.back();
        scrollTo(app, (RecyclerView) app.find("recyclerView"), "拼团推广");
        assertTrue(app.tap("拼团推广"));
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/h5/home/guide.html#GROUP"));
        app.back();
        ((RecyclerView) app.find("recyclerView")).scrollBy(0, -10000);
        assertTrue(app.tap("tv_item_name 2")); // the shop bar's second item: 申请入驻
        assertTrue(app.current() instanceof LoginActivity);
    }
}
