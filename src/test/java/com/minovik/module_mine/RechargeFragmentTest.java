/*
 * Top-up from the Account tab. The first test prepares a certified user with a bound card through
 * the repositories, then checks the amount rules on screen until an accepted amount opens the
 * BaoFu checkout. It marks that checkout's order paid, so the record shows success. The second
 * shows that a missing real name, and then a missing card, each route to their own page first.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.minovik.dcfarm.AppDriver;

import org.junit.Test;

/** Top-up from the Account tab (pay types, limits, the card rule, the BaoFu checkout) and its record. */
public class RechargeFragmentTest extends MineSteps {

    @Test
    public void topUpChecksTheAmountThenOpensTheBaoFuCheckout() {
        String phone = "13900510001";
        signIn(phone);
        certify(phone, "孙八");
        bindCard(phone, "孙八", "6222020000510001");
        // Null: signIn above has already signed this phone in.
        AppDriver app = accountTab(null);
        app.tap("tv_topup");
        assertEquals("充值", text(app, "tv_title"));
        RecyclerView ways = (RecyclerView) app.find("recyclerView");
        assertEquals(1, ways.getAdapter().getItemCount());
        assertTrue(((CheckBox) ways.getChildAt(0).findViewById(R.id.shengfutong)).isChecked()); // baofu, pre-checked

        app.tap("tv_next");
        app.settle(1);
        // An empty field is refused as a zero amount.
        assertEquals("充值金额不能为0", toast());
        assertEquals("充值到 139****0001 账号余额", text(app, "tv_rechargeto"));
        app.type("edt_recharge_money", "0.5");
        app.tap("tv_next");
        app.settle(1);
        // 0.5 is below the 1.0 minimum and 50000.01 above the 50000.0 maximum that the toasts
        // name.
        assertEquals("该方式充值金额不能低于1.0元", toast());
        app.type("edt_recharge_money", "50000.01");
        app.tap("tv_next");
        app.settle(1);
        assertEquals("该方式充值金额不能高于50000.0元", toast());

        app.type("edt_recharge_money", "20");
        app.tap("tv_next");
        app.settle(1);
        assertTrue(app.current().getClass().getName().endsWith("PayBaoActivity"));
        String orderNo = app.current().getIntent().getStringExtra("tradeNo");
        assertEquals("baofuAppRecharge", app.current().getIntent().getStringExtra("busType"));
        // The checkout screen does not pay; the backend is told the order is paid, so the record
        // below reads 充值成功 at ¥20.00.
        backend().markPaid(orderNo);
        app.back();

        app.tap("tv_right");
        assertEquals("充值记录", text(app, "tv_title"));
        assertEquals("¥20.00", text(app, "money"));
        assertEquals("充值成功", text(app, "status"));
    }

    @Test
    public void aRealNameAndABankCardComeFirst() {
        String phone = "13900510002";
        AppDriver app = accountTab(phone);
        app.tap("tv_topup");
        app.tap("tv_recharge_rule");
        assertNotNull(app.find("充值规则"));
        app.tap("tv_confirm");
        app.type("edt_recharge_money", "20");
        app.tap("tv_next");
        assertTrue(app.tap("tv_confirm")); // 实名认证 → 去认证
        assertEquals("/mine/IdentityCardFragment", app.current().getIntent().getStringExtra("FragmentPath"));
        app.back();

        certify(phone, "周九");
        app.tap("tv_next");
        assertTrue(app.tap("tv_confirm")); // 未绑定银行卡 → 去绑定
        assertEquals("/mine/BankCartFragment2", app.current().getIntent().getStringExtra("FragmentPath"));
        // The card page gets this phone's certified ID number as its cardId extra.
        assertEquals(idNo(phone), app.current().getIntent().getStringExtra("cardId"));
    }
}
