/*
 * Withdrawal from the Account tab. The first test funds a wallet with 100.00 and checks the empty
 * and too-large amounts. It lets the keyboard show and hide so the fee is filled in, pays 30 with
 * the trade password on the app's keypad, then reads the tab and the withdrawal record. The second
 * adds certification, card and trade password one at a time and checks that each missing step
 * routes to its page.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.minovik.dcfarm.AppDriver;
import com.minovik.module_main.MainActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowDisplay;

/** Withdrawal from the Account tab, with its checks, the trade password and its record. */
public class WithdrawFragmentTest extends MineSteps {

    /** The soft keyboard takes (or gives back) part of the window's visible height; the window lays out again. */
    private static void keyboard(AppDriver app, int height) {
        // On a 470-pixel display a height of 300 leaves 170 visible and 0 restores all of it;
        // dispatching a global layout lets layout listeners see the change at once.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(470 - height);
        app.current().getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        app.settle(1);
    }

    private static void password(AppDriver app, String digits) {
        String[] keys = {"num_zero", "num_one", "num_two", "num_three", "num_four", "num_five", "num_six", "num_seven", "num_eight", "num_nine"};
        // Each digit indexes its key: "135790" taps num_one, num_three, num_five and so on, ending
        // with num_zero.
        for (char c : digits.toCharArray()) app.tap(keys[c - '0']);
        app.settle(1.5);
    }

    @Test
    public void withdrawalChecksTheBalanceAndTakesTheTradePassword() {
        String phone = "13900500001";
        // This gives a 100.00 balance, the trade password 135790 and a card ending in 0001.
        wallet(phone, "赵六", "100.00");
        AppDriver app = accountTab(null);
        app.tap("tv_withdrawal");
        assertEquals("余额", text(app, "tv_title"));
        assertEquals("100.00", text(app, "tv_can_withdraw_money"));

        app.tap("tv_confirm_withdraw");
        assertEquals("请输入提现金额!", toast());
        app.type("edt_withdraw_money", "100.5");
        // 100.5 is more than the 100.00 balance.
        app.tap("tv_confirm_withdraw");
        assertEquals("余额不足", toast());

        app.type("edt_withdraw_money", "30");
        keyboard(app, 300);
        keyboard(app, 0);
        // The fee is checked only after the keyboard has shown and hidden again; for 30 it reads
        // ¥1.00.
        assertEquals("手续费￥1.00", text(app, "tv_poundage_money"));

        app.tap("tv_confirm_withdraw");
        app.settle(1);
        assertTrue(app.current().getClass().getName().endsWith("InputPayActivity"));
        password(app, "135790");
        app.settle(1);
        assertEquals("提现成功!", toast());
        assertTrue(app.current() instanceof MainActivity);
        app.settle(1);
        assertEquals("70.00", text(app, "tv_available_amount"));
        // 100.00 less 30 leaves 70.00 available, and the 30.00 shows as frozen.
        assertEquals("30.00", text(app, "tv_frozen_amount"));

        app.tap("tv_withdrawal");
        app.type("edt_withdraw_money", "10");
        app.tap("tv_confirm_withdraw");
        app.tap("pwd_close"); // the keypad closed without a password: nothing is sent
        app.settle(1);
        // 0001 is the tail of the card that wallet(...) bound for this phone, 6222020000500001.
        assertEquals("提现到 中国工商银行 (0001)", text(app, "tv_withdraw_bank"));
        app.tap("tv_right");
        assertEquals("提现记录", text(app, "tv_title"));
        assertEquals("¥30.00", text(app, "money"));
        assertEquals("处理中", text(app, "status"));
        assertTrue(text(app, "bank").contains("中国工商银行(尾号0001)"));
    }

    @Test
    public void missingSecurityStepsOpenTheirPages() {
        String phone = "13900500002";
        AppDriver app = accountTab(phone);
        app.tap("tv_withdrawal");
        // Even a zero amount reaches the real-name prompt, which comes before any amount rule.
        app.type("edt_withdraw_money", "0");
        app.tap("tv_confirm_withdraw");
        app.tap("tv_confirm"); // 实名认证 → 去认证
        assertEquals("/mine/IdentityCardFragment", app.current().getIntent().getStringExtra("FragmentPath"));
        app.back();

        certify(phone, "钱七");
        app.tap("tv_confirm_withdraw");
        app.tap("tv_confirm"); // 未绑定银行卡 → 去绑定
        assertEquals("/mine/BankCartFragment2", app.current().getIntent().getStringExtra("FragmentPath"));
        // The card page gets the certified name as its name extra.
        assertEquals("钱七", app.current().getIntent().getStringExtra("name"));
        app.back();

        bindCard(phone, "钱七", "6222020000500002");
        app.tap("tv_confirm_withdraw");
        app.tap("tv_confirm"); // 设置交易密码 → 去设置
        assertEquals("/pay/CardVerifyFragment", app.current().getIntent().getStringExtra("FragmentPath"));
    }
}
