/*
 * Covers the account statement with its paging, pull-to-refresh and month filter, and the deposit,
 * sales-back and prepaid pages opened from the account tab. The statement test seeds eleven
 * top-ups so that the list needs a second page. The other test uses a new phone, so its pages show
 * zeros or empty lists.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.minovik.dcfarm.AppDriver;
import com.minovik.module_main.MainActivity;

import org.junit.Test;

/** The account statement (month picker, refresh, load more) and the deposit, sales-back and prepaid pages. */
public class BillDetailsActivityTest extends MineSteps {

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.find("recyclerView");
    }

    /**
     * Depth-first search for the first visible WheelView under v; hidden wheels are skipped.
     */
    private static WheelView firstWheel(View v) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) return (WheelView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void statementPagesRefreshesAndFiltersByMonth() {
        String phone = "13900530001";
        wallet(phone, "吴十", "1.00");
        // With wallet's 1.00 the entries run from 1.00 to 11.00 and total 66.00, and the newest,
        // 11.00, is listed first.
        for (int i = 2; i <= 11; i++) topUp(i + ".00"); // 11 entries: a page of 10 and one more
        AppDriver app = accountTab(null);
        app.tap("rl_amount_details");
        assertEquals("账户明细", text(app, "tv_title"));
        assertEquals(11, list(app).getAdapter().getItemCount()); // this month's header and 10 entries
        assertEquals("+11.00元", text(app, "money"));
        assertEquals("66.00元", text(app, "all_money"));
        assertEquals("银行卡充值", text(app, "desc"));

        // Scrolling to the last item loads page 2, which adds the one remaining entry.
        list(app).scrollToPosition(10);
        app.settle(2);
        assertEquals(12, list(app).getAdapter().getItemCount()); // the short page 2, under the same header

        // A refresh reloads only page 1, so the list is back to 11 items.
        pull(app, ((com.minovik.lib_common.base.BaseAppConpatActivity) app.current()).refreshLayout);
        assertEquals(11, list(app).getAdapter().getItemCount());

        app.tap("tv_date");
        WheelView years = null;
        // The date picker is searched across every window root, keeping the first wheel found.
        for (View root : app.roots()) if (years == null) years = firstWheel(root);
        assertNotNull(years);
        years.setCurrentItem(years.getCurrentItem() - 1); // a year earlier: nothing yet
        app.tap("确定");
        app.settle(1);
        assertEquals(View.VISIBLE, app.find("view_no_data").getVisibility());
    }

    @Test
    public void depositSalesBackAndPrepaidPages() {
        AppDriver app = accountTab("13900540001");
        app.tap("ll_ensure_amount");
        assertEquals("保证金", text(app, "tv_custom_title"));
        assertEquals("0.00", text(app, "tv_ensure_amount"));
        app.tap("iv_custom_back");
        assertTrue(app.current() instanceof MainActivity);

        app.tap("rl_sales_back");
        assertEquals("销售回款", text(app, "tv_custom_title"));
        assertEquals("0.00", text(app, "tv_saleback_amount"));
        app.tap("tv_check_backdetail");
        app.settle(1);
        assertEquals("回款明细", text(app, "tv_title"));
        assertEquals(View.VISIBLE, app.find("view_no_data").getVisibility());
        app.back();
        app.tap("iv_custom_back");

        app.tap("ll_prepay_amount");
        assertEquals("预付金额", text(app, "tv_title"));
        app.back();

        // The prepaid page is opened straight by route with the amount as an extra; its list holds
        // 12 items, and scrolling to the last one shows the load-more toast.
        open(app, "/mine/PrePayAmountFragment", "PREPAY_AMOUNT", "12.50");
        assertEquals("预付金额", text(app, "tv_custom_title"));
        assertEquals("12.50", text(app, "tv_prepay_amount"));
        assertEquals(12, list(app).getAdapter().getItemCount());
        list(app).scrollToPosition(11);
        app.settle(1);
        assertEquals("加載更多！", toast());
    }
}
