/*
 * Walks the three password pages against the test backend: the identity check before setting a
 * trade password, changing an existing password, and resetting a forgotten one after an SMS check.
 * Pages are opened directly by route with the arguments their callers would pass. Each test
 * creates its own certified user, and success is also checked on the server through the
 * repositories.
 */
package com.calnotra.lib_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calnotra.lib_pay.net.api.PayRepository;
import com.calnotra.lib_pay.page.DealPwdFragment;
import com.calnotra.lib_pay.page.SMSVerifyFragment;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_mine.repository.MineRepository;

import org.junit.Test;

/** The identity check, the trade-password pad and the SMS check of a forgotten password. */
public class PayPasswordPagesTest extends PaySteps {

    /** Types six digits on the in-page keypad of DealPwdFragment. */
    static void pad(AppDriver app, String digits) {
        View keys = app.find("recyclerView");
        // split("") gives one string per digit, and each digit is clicked inside the keypad found
        // under recyclerView.
        for (String d : digits.split("")) in(keys, d).performClick();
        app.settle(0.5);
    }

    /** The masked phone, the code required, a wrong ID refused by the server, then the password page with the code. */
    @Test
    public void identityCheckAsksTheCodeAndTheIdBeforeThePasswordPage() {
        String phone = "13644000411";
        certified(phone);
        AppDriver app = open(fragment("/pay/CardVerifyFragment").withBoolean("hasPwd", false).withString("jumpFromWhere", "formPaySetPassw"));
        // The phone is shown with only its first three and last four digits.
        assertEquals("请用136****0411接收验证码", text(app, "phone_num"));
        tap(app, "next");
        assertEquals("验证码不能为空", toast());
        tap(app, "get_code");
        assertEquals("验证码已发送", toast());
        String code = backend().lastSmsCode(phone);
        app.type("code", code);
        app.type("card", "000000");
        tap(app, "next");
        app.settle(1);
        assertEquals("身份证号不正确", toast());
        // The accepted ID part is the test user's ID from index 12 on.
        app.type("card", idNo(phone).substring(12));
        tap(app, "next");
        app.settle(1);
        assertEquals("校验成功", toast());
        DealPwdFragment page = fragment(app, DealPwdFragment.class);
        assertNotNull(page);
        // The verified SMS code is passed on as the password page's code argument.
        assertEquals(code, page.getArguments().getString("code"));
        assertEquals("formPaySetPassw", page.getArguments().getString("jumpFromWhere"));
    }

    /** The old password checked (a wrong one shakes the title), the new one twice (two different ones refused). */
    @Test
    public void tradePasswordChangeChecksTheOldOneAndTheNewOneTwice() {
        String phone = "13644000412";
        certified(phone);
        setTradePassword(phone);
        // The page is opened with a code already issued for changing the trade password, which
        // skips the SMS page.
        String code = smsCode(phone, "APP_UPDATE_TRADE_PASSWORD");
        AppDriver app = open(fragment("/pay/DealPwdFragment").withString("code", code).withBoolean("hasPwd", true));
        assertEquals("请输入旧的交易密码", text(app, "title"));
        pad(app, "000000");
        app.settle(1);
        // A wrong old password keeps the page on the old-password step and changes the title.
        assertEquals("密码错误，请重新输入", text(app, "title"));
        assertFalse(shadowOf(app.find("title")).getAnimations().isEmpty()); // the shake
        pad(app, TRADE_PWD);
        app.settle(1);
        assertEquals("请输入交易密码", text(app, "title"));
        pad(app, "112233");
        assertEquals("请再次输入交易密码", text(app, "title"));
        pad(app, "332211");
        assertEquals("两次输入密码不同", toast());
        // Mismatched entries go back to the first new-password step, not to the second.
        assertEquals("请重新输入交易密码", text(app, "title"));
        pad(app, "112233");
        pad(app, "112233");
        app.settle(2);
        assertEquals("修改交易密码成功", toast());
        assertNull(fragment(app, DealPwdFragment.class));
        // The server accepts the md5 of the new password as the trade password.
        ok(PayRepository.getInstance().checkAllPwd(CommonUtils.md5("112233"), "TRADE_PWD"));
    }

    /** "forgot" on the password page: the code is required, then a new password is set without the old one. */
    @Test
    public void forgottenTradePasswordIsSetAgainWithAnSmsCode() {
        String phone = "13644000413";
        certified(phone);
        AppDriver app = open(fragment("/pay/DealPwdFragment").withBoolean("hasPwd", true));
        tap(app, "forget_deal_pwd");
        assertNotNull(fragment(app, SMSVerifyFragment.class));
        // SMSVerifyFragment replaces the password page instead of stacking on top of it.
        assertNull(fragment(app, DealPwdFragment.class));
        tap(app, "next");
        assertEquals("验证码不能为空", toast());
        tap(app, "get_code");
        app.type("code", backend().lastSmsCode(phone));
        tap(app, "next");
        app.settle(1);
        DealPwdFragment page = fragment(app, DealPwdFragment.class);
        assertNotNull(page);
        // After the SMS check the page asks for a new password at once, with no old-password step.
        assertEquals("请输入交易密码", text(app, "title"));
        pad(app, "778899");
        pad(app, "778899");
        app.settle(2);
        assertEquals("设置交易密码成功", toast());
        assertTrue(ok(MineRepository.getInstance().getSafetyInfo()).hasTradePwd);
    }
}
