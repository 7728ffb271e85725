/*
 * Checks the settlement result page and the deposit payment for a user whose application is
 * already on the backend. An individual's application is posted straight through the repository,
 * then the backend's audit status is changed between visits, and each visit reopens the result
 * page from Home. The deposit tests go through the pay dialog and the trade-password keypad, then
 * check both the page and the backend's state; the Alipay route must leave the deposit unpaid.
 */
package com.minovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnotra.lib_pay.page.InputPayActivity;
import com.google.gson.Gson;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.bean.FarmerApplyVo;
import com.minovik.module_home.repository.HomeRepository;
import com.minovik.module_main.MainActivity;
import com.minovik.module_mine.repository.MineRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The audit result, opened from the Home tab's 申请入驻 once applied; the deposit payment. */
public class FarmSettlementResultFmTest extends HomeSteps {

    private static String path(AppDriver app) {
        return app.current().getIntent().getStringExtra("FragmentPath");
    }

    /** The form's submission (FarmSettlementApplyFm) of an individual's application. */
    private static void apply(String phone) {
        FarmerApplyVo vo = new FarmerApplyVo();
        vo.type = "FARMER_PERSON";
        vo.companyName = "李四家庭农场";
        vo.area = "5";
        vo.idCardNo = idNo(phone);
        vo.legalPersonName = NAME;
        vo.idCardMainUrl = "http://127.0.0.1/files/front.jpg";
        vo.idCardBackUrl = "http://127.0.0.1/files/back.jpg";
        // The payload is serialised with Gson, as the form sends it, and posted without going
        // through the form.
        ok(HomeRepository.getInstance().applySettle(new Gson().toJson(vo)));
    }

    private static AppDriver openResult(AppDriver app) {
        assertTrue(app.tap("申请入驻"));
        // The result page is ready only when the path matches and its title has loaded.
        until(app, () -> "/home/FarmSettlementResultFm".equals(path(app)) && !text(app, "title").isEmpty());
        return app;
    }

    private static AuditStatusBean status() {
        return ok(HomeRepository.getInstance().getAuditStatus());
    }

    @Test
    public void eachAuditStatus() {
        String phone = "13900820001";
        certified(phone);
        apply(phone);
        AppDriver app = openResult(launch());
        assertEquals("入驻审核中", text(app, "title"));
        // While the audit is pending there is no reapply button, and 返回首页 returns to the main
        // page.
        assertNull(app.find("tv_again"));
        assertTrue(app.tap("返回首页"));
        assertTrue(app.current() instanceof MainActivity);

        backend().setAuditStatus(phone, "AUDIT_FALSE");
        openResult(app);
        assertEquals("入驻审核拒绝", text(app, "title"));
        // Reapplying opens the form already filled from the stored application. The area here is
        // the joined names without dashes.
        assertTrue(app.tap("重新申请")); // the form again, filled with the application
        assertEquals("/home/FarmSettlementApplyFm", path(app));
        assertEquals("个体户", text(app, "tv_type"));
        assertEquals("李四家庭农场", text(app, "tv_shop_name"));
        assertEquals(idNo(phone), text(app, "ed_id_person"));
        assertEquals("北京市北京市海淀区", text(app, "tv_area"));
        app.back();

        backend().setAuditStatus(phone, "AUDIT_SUCCESS");
        openResult(app);
        assertEquals("入驻审核通过", text(app, "title"));
        // Once the audit passes, the page shows the deposit and a pay button.
        assertEquals("2000.00", text(app, "tv_money"));
        assertNotNull(app.find("tv_pay"));
        app.back();

        depositPaid(phone);
        openResult(app);
        assertEquals("入驻成功", text(app, "title"));
        // With the deposit paid, the current user counts as a farmer.
        assertTrue(CommonUtils.getCurrentUser().farmer);
    }

    private static void typePassword(AppDriver app, String pwd) {
        String[] keys = {"num_zero", "num_one", "num_two", "num_three", "num_four", "num_five", "num_six", "num_seven", "num_eight", "num_nine"};
        for (char c : pwd.toCharArray()) {
            // c - '0' maps a digit character to its key's index, e.g. '7' gives keys[7],
            // "num_seven". Only digits may appear in pwd.
            app.find(keys[c - '0']).performClick();
            app.settle(0.1); // ButterKnife takes the next click once the looper ran
        }
        app.settle(1);
    }

    @Test
    public void depositPaidFromTheBalanceWithTheTradePassword() {
        String phone = "13900820002";
        // A balance of 3000.00 covers the 2000.00 deposit.
        payer(phone, "3000.00");
        apply(phone);
        backend().setAuditStatus(phone, "AUDIT_SUCCESS");
        AppDriver app = openResult(launch());

        assertTrue(app.tap("支付"));
        assertEquals("¥2000.00", text(app, "tv_amount"));
        assertEquals("余额支付", text(app, "tv_pay_way"));
        assertTrue(app.tap("submit"));
        until(app, () -> app.current() instanceof InputPayActivity);
        typePassword(app, "135791"); // a wrong trade password
        until(app, () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the deposit unpaid on the backend.
        assertFalse(status().havePay);

        app.settle(2); // the pay dialog's submit is throttled
        assertTrue(app.tap("支付"));
        assertTrue(app.tap("submit"));
        until(app, () -> app.current() instanceof InputPayActivity);
        typePassword(app, TRADE_PWD);
        // The pay-state dialog appearing marks the end of the payment.
        until(app, () -> app.find("tv_content") != null);
        assertTrue(status().havePay);
        assertEquals("COMPLETE", status().status);
        // 3000.00 minus the 2000.00 deposit leaves 1000.00 usable.
        assertEquals("1000.00", ok(MineRepository.getInstance().getUserInfo()).farmerAccountDataDTO.usableSum);
        assertTrue(app.tap("submit")); // the pay-state dialog's button: the main page, refreshed
        assertTrue(app.current() instanceof MainActivity);
        until(app, () -> app.find("layout_publis") != null);
        // The publish entry shows and the step guide is gone, which shows Home reloaded for a
        // farmer.
        assertNull(app.find("tv_step_one")); // the Home tab reloaded for a farmer
    }

    @Test
    public void depositByAlipayStaysUnpaid() {
        String phone = "13900820003";
        certified(phone);
        apply(phone);
        backend().setAuditStatus(phone, "AUDIT_SUCCESS");
        AppDriver app = openResult(launch());
        assertTrue(app.tap("支付"));
        assertTrue(app.tap("tv_pay_way"));
        assertTrue(app.tap("支付宝支付"));
        assertEquals("支付宝支付", text(app, "tv_pay_way"));
        assertTrue(app.tap("submit"));
        app.settle(3);
        // After choosing Alipay the pay button is still there, and the backend stays at
        // AUDIT_SUCCESS with nothing paid.
        assertNotNull(app.find("tv_pay"));
        assertFalse(status().havePay);
        assertEquals("AUDIT_SUCCESS", status().status);
    }
}
