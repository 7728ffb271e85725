package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnotra.lib_pay.PaySteps;
import com.minovik.dcfarm.AppDriver;
import com.minovik.module_crowd.page.ConfigPromotionSchemeFm;
import com.minovik.module_crowd.page.HotPromotionFm;
import com.minovik.module_crowd.page.PayDetailDialog;
import com.minovik.module_crowd.page.PayStateDialog;

import org.junit.Test;

/**
 * The promotions paid in advance, their amount count and the pay sheet (balance or Alipay); with them
 * the presenters as the promotions join them: SafeCenterPresenter before the keypad, WalletPresenter's promotion/pay
 * (Alipay) and promotion/dianChouPay (balance). The settlement deposit's PayPresenter: module_home's FarmSettlementResultFmTest.
 */
public class PromotionPrepaidTest extends PromotionSteps {

    /** Chooses a way in the pay-way sheet the detail sheet opens. */
    static void payWay(AppDriver app, String name) {
        tap(app, "tv_pay_way");
        tap(app, name);
        assertEquals(name, text(app, "tv_pay_way"));
    }

    /**
     * The count of stores x fee, all fields required, the pay sheet; Alipay stays unpaid, the balance
     * needs enough money (20001) and then pays after the trade password.
     */
    @Test
    public void hotPromotionIsPrepaidFromTheBalance() {
        String phone = "13644000301";
        payer(phone, "50.00");
        farmer(phone);
        long id = goods("爆款苹果");
        AppDriver app = overview(id);
        promote(app, "爆款推广");
        tap(app, "submit");
        assertEquals("请填写完整信息", toast());
        app.type("ed_set_numb", "3");
        app.type("ed_set_fee", "20.00");
        tap(app, "pay_refresh");
        assertEquals("¥60.00", text(app, "tv_pay_amount"));
        pickTime(app, "tv_start_time", false);
        pickTime(app, "tv_end_time", true);
        tap(app, "submit");
        app.settle(1);
        assertNotNull(fragment(app, PayDetailDialog.class));
        assertEquals("¥60.00", text(app, "tv_amount"));
        assertEquals("余额支付", text(app, "tv_pay_way"));

        payWay(app, "支付宝支付");
        tap(app, "submit");
        assertTrue(waitFor(app, 20, PaySteps::alipayAnsweredUnpaid));

        app.settle(2); // the sheet's submit takes one tap per 2 s
        payWay(app, "余额支付");
        tap(app, "submit");
        for (String d : TRADE_PWD.split("")) app.tap(d);
        app.settle(2);
        assertEquals("账户余额不足，请先充值", toast());
        assertNull(fragment(app, PayStateDialog.class));

        assertTrue(backend().markPaid(rechargeOrder("100.00")));
        app.settle(2); // the sheet's submit takes one tap per 2 s
        tap(app, "submit");
        for (String d : TRADE_PWD.split("")) app.tap(d);
        app.settle(2);
        assertNotNull(fragment(app, PayStateDialog.class));
        assertEquals("支付成功", text(app, "tv_content"));
        assertEquals("¥60.00", text(app, "tv_amount"));
        tap(app, "submit");
        app.settle(1);
        assertNull(fragment(app, HotPromotionFm.class));
        assertNotNull(fragment(app, ConfigPromotionSchemeFm.class));
        assertEquals("90.00", ok(com.minovik.module_mine.repository.MineRepository.getInstance().getUserInfo()).farmerAccountDataDTO.usableSum);
    }

    /** A rule chip or a custom number per viewer, the estimate with its share reward, Alipay unpaid. */
    @Test
    public void livePromotionEstimatesAndStaysUnpaidByAlipay() {
        String phone = "13644000302";
        signIn(phone);
        farmer(phone);
        long id = goods("直播苹果");
        AppDriver app = overview(id);
        promote(app, "直播推广");
        app.type("ed_set_price", "45.00");
        app.type("ed_set_commission", "5.00");
        app.type("ed_set_goods_numb", "200");
        app.type("ed_set_times", "2");
        app.type("ed_set_entrance_fee", "100.00");
        tap(app, "100");
        tap(app, "300");
        app.settle(1);
        assertFalse("one rule at a time", in((android.view.View) app.find("100").getParent(), "checkbox").isSelected());
        assertEquals("¥260.00", text(app, "tv_pay_amount")); // 2 x 100.00 + 2 x 300 x 0.10
        assertTrue(text(app, "tv_promote_tip").contains("60.00元"));
        app.type("ed_set_numb", "99999999999"); // past the int range: no number, and the page stays
        app.settle(1);
        assertEquals("--", text(app, "tv_pay_amount"));
        app.type("ed_set_numb", "100");
        app.settle(1);
        assertEquals("¥220.00", text(app, "tv_pay_amount"));
        tap(app, "submit");
        assertEquals("请填写完整信息", toast());
        pickTime(app, "tv_start_time", false);
        pickTime(app, "tv_end_time", true);
        tap(app, "submit");
        app.settle(1);
        assertEquals("¥220.00", text(app, "tv_amount"));
        payWay(app, "支付宝支付");
        tap(app, "submit");
        assertTrue(waitFor(app, 20, PaySteps::alipayAnsweredUnpaid));
        assertNull(fragment(app, PayStateDialog.class));
    }
}
