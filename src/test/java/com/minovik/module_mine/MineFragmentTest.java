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

/** Jobs 41 and 73: the Account tab from the program's start. */
public class MineFragmentTest extends MineSteps {

    @Test
    public void showsTheUserAndAmountsMasksThemAndRefreshes() {
        String phone = "13900410001";
        wallet(phone, "张三", "100.00");
        AppDriver app = accountTab(null);
        assertEquals("新用户", text(app, "tv_name"));
        assertEquals("100.00", text(app, "tv_available_amount"));
        assertEquals("0.00", text(app, "tv_frozen_amount"));

        app.tap("ll_amount_isvisible");
        assertEquals("****", text(app, "tv_available_amount"));
        assertEquals("***", text(app, "tv_ensure_amount"));
        app.tap("ll_amount_isvisible");
        assertEquals("100.00", text(app, "tv_available_amount"));

        topUp("50.00");
        pull(app, accountFragment(app).refreshLayout);
        assertEquals("150.00", text(app, "tv_available_amount"));

        IMineProvider provider = (IMineProvider) ARouter.getInstance().build("/mine/MineFragment").navigation();
        assertNotSame(provider.getMineFragment(), provider.getMineFragment());
    }

    private static void assertPage(Intent started, String path) {
        assertEquals(path, started.getStringExtra("FragmentPath"));
    }

    @Test
    public void eachEntryOpensItsPage() {
        AppDriver app = accountTab("13900410002");
        assertPage(clickAndTakeStart(app, "iv_avatar"), "/mine/PersonInfoFragment");
        assertPage(clickAndTakeStart(app, "tv_name"), "/mine/PersonInfoFragment");
        assertPage(clickAndTakeStart(app, "iv_setting"), "/mine/SettingFragment");
        assertPage(clickAndTakeStart(app, "tv_withdrawal"), "/mine/WithRawFragment");
        assertPage(clickAndTakeStart(app, "tv_topup"), "/mine/RechargeFragment");
        assertPage(clickAndTakeStart(app, "tv_feedback_center"), "/mine/FeedBackFragment");
        Intent sales = clickAndTakeStart(app, "rl_sales_back");
        assertPage(sales, "/mine/SalesBackAmountFragment");
        assertEquals("0.00", sales.getStringExtra("sale_back_amount"));
        Intent deposit = clickAndTakeStart(app, "ll_ensure_amount");
        assertPage(deposit, "/mine/EnsureAmountFragment");
        assertEquals("0.00", deposit.getStringExtra("ENSURE_AMOUNT"));
        Intent bills = clickAndTakeStart(app, "rl_amount_details");
        assertTrue(bills.getComponent().getClassName().endsWith("BillDetailsActivity"));
        assertEquals("all", bills.getStringExtra("BILL_TYPE"));
        assertEquals("farmerAdvanceCharge", clickAndTakeStart(app, "ll_prepay_amount").getStringExtra("BILL_TYPE"));
        Intent dial = clickAndTakeStart(app, "tv_customer_center");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.current().getString(R.string.customer_service_phone), dial.getDataString());

        // a real page opens from the tab and returns to it
        app.tap("tv_feedback_center");
        assertTrue(app.current().getIntent().getStringExtra("FragmentPath").endsWith("FeedBackFragment"));
        app.back();
        assertTrue(app.current() instanceof MainActivity);
    }
}
