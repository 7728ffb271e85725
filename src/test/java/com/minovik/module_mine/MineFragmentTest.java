/*
 * Runs the Account tab from the program's start. The first test funds a wallet before launch, then
 * follows the amounts through masking, a top-up made behind the screen and a pull-to-refresh. The
 * second taps each entry, reads the intent of the page it opened, goes back and taps the next, so
 * every entry is checked from one tab.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.provider.IMineProvider;
import com.minovik.module_main.MainActivity;

import org.junit.Test;

/** The Account tab from the program's start. */
public class MineFragmentTest extends MineSteps {

    @Test
    public void showsTheUserAndAmountsMasksThemAndRefreshes() {
        String phone = "13900410001";
        wallet(phone, "张三", "100.00");
        // Null skips signing in again, since wallet(...) has already signed this phone in and left
        // it 100.00.
        AppDriver app = accountTab(null);
        assertEquals("新用户", text(app, "tv_name"));
        assertEquals("100.00", text(app, "tv_available_amount"));
        assertEquals("0.00", text(app, "tv_frozen_amount"));

        app.tap("可用余额（元）");
        assertEquals("****", text(app, "tv_available_amount"));
        assertEquals("***", text(app, "tv_ensure_amount"));
        topUp("50.00");
        // The top-up is paid outside the screen, so it shows only after the pull reloads the tab:
        // unmasked, 100.00 plus 50.00 reads 150.00.
        pull(app, accountFragment(app).refreshLayout);
        assertEquals("****", text(app, "tv_available_amount")); // a reload keeps them masked
        app.tap("可用余额（元）");
        assertEquals("150.00", text(app, "tv_available_amount"));

        IMineProvider provider = (IMineProvider) ARouter.getInstance().build("/mine/MineFragment").navigation();
        // Two calls must give two distinct fragments, one per call.
        assertNotSame(provider.getMineFragment(), provider.getMineFragment());
    }

    private static void assertPage(Intent started, String path) {
        assertEquals(path, started.getStringExtra("FragmentPath"));
    }

    @Test
    public void eachEntryOpensItsPageByItsWord() {
        AppDriver app = accountTab("13900410002");
        assertPage(opened(app, "iv_avatar"), "/mine/PersonInfoFragment");
        assertPage(opened(app, "tv_name"), "/mine/PersonInfoFragment");
        assertPage(opened(app, "iv_setting"), "/mine/SettingFragment");
        assertPage(opened(app, "提现"), "/mine/WithRawFragment");
        assertPage(opened(app, "充值"), "/mine/RechargeFragment");
        assertPage(opened(app, "意见反馈"), "/mine/FeedBackFragment");
        Intent sales = opened(app, "销售回款");
        assertPage(sales, "/mine/SalesBackAmountFragment");
        // This phone has no wallet, so the amounts handed on as extras are 0.00.
        assertEquals("0.00", sales.getStringExtra("sale_back_amount"));
        Intent deposit = opened(app, "保证金");
        assertPage(deposit, "/mine/EnsureAmountFragment");
        assertEquals("0.00", deposit.getStringExtra("ENSURE_AMOUNT"));
        Intent bills = opened(app, "账户明细");
        assertTrue(bills.getComponent().getClassName().endsWith("BillDetailsActivity"));
        assertEquals("all", bills.getStringExtra("BILL_TYPE"));
        assertEquals("farmerAdvanceCharge", opened(app, "预付款").getStringExtra("BILL_TYPE"));
        assertTrue(app.current() instanceof MainActivity);

        assertTrue(app.tap("客服中心"));
        // The dial intent leaves the app, so it is read from the last intent recorded as started
        // outside, not from the current activity.
        Intent dial = app.startedOutside().get(app.startedOutside().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.current().getString(R.string.customer_service_phone), dial.getDataString());
    }
}
