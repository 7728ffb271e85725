/*
 * Security centre tests, reached through the Account tab, its gear and the 安全中心 row. The first
 * walks a new user through the rows that need a real name, the login-password row that sends a
 * reset code, and the certification form's checks. It then certifies and follows the rows that
 * change with it. The second sets a login password through the repositories before launch and
 * checks that the row now opens the change page.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_login.api.account.AccountRepository;

import org.junit.Test;

/** The security centre, real-name certification and its result, from the Account tab's settings. */
public class SafeCenterFragmentTest extends MineSteps {

    private static AppDriver safeCenter(String phone) {
        AppDriver app = accountTab(phone);
        app.tap("iv_setting");
        app.tap("安全中心");
        return app.settle(1);
    }

    private static String path(AppDriver app) {
        return app.current().getIntent().getStringExtra("FragmentPath");
    }

    @Test
    public void rowsFollowTheSecurityInfoAndCertificationChecksItsInput() {
        String phone = "13900450001";
        AppDriver app = safeCenter(phone);
        assertEquals("安全中心", text(app, "tv_title"));
        assertEquals("未认证", text(app, "tv_realname_certification"));
        assertEquals("未绑定", text(app, "tv_bind_bank"));
        assertEquals("139****0001", text(app, "tv_phone_certification"));
        assertEquals("未设置", text(app, "tv_login_pwd"));
        // Both password rows read 未设置 (not set) because this phone has neither password yet.
        assertEquals("未设置", text(app, "tv_trade_pwd"));

        // bank card and trade password need a real name first
        app.tap("交易密码");
        // Cancel closes the real-name prompt raised by the trade password row without leaving the
        // page.
        assertTrue(app.tap("取消"));
        app.tap("银行卡");
        assertTrue(app.tap("去认证"));
        assertEquals("/mine/IdentityCardFragment", path(app));
        app.back();

        // no login password yet: a reset code is sent and the code page opens
        app.tap("登录密码");
        app.settle(1);
        assertEquals("验证码已发送", toast());
        assertTrue(app.current().getClass().getName().endsWith("VerifyCodeAct"));
        assertEquals("RESET_USER_PWD", app.current().getIntent().getStringExtra("busType"));
        app.back();

        app.tap("实名认证");
        assertEquals("实名认证", text(app, "tv_title"));
        app.type("name", "Tom");
        // Latin letters typed into the name field are dropped, leaving it empty.
        assertEquals("", text(app, "name")); // only Chinese is kept
        app.type("card", idNo(phone));
        app.tap("next");
        // An empty name with a valid ID counts as incomplete input.
        assertEquals("信息输入不完整！", toast());
        // Nine characters, one more than the eight allowed.
        app.type("name", "欧阳娜娜娜娜娜娜娜");
        app.tap("next");
        assertEquals("姓名为1-8位中文", toast());
        app.type("name", "李四");
        // Replacing every 1 with a dash breaks the ID format while the name is now valid.
        app.type("card", idNo(phone).replace('1', '-'));
        app.tap("next");
        assertEquals("姓名或身份证号格式不正确！", toast());

        // Lower case is accepted; the digits are unchanged and only an X check character would
        // become x.
        app.type("card", idNo(phone).toLowerCase());
        app.tap("next");
        app.settle(1);
        assertEquals("/mine/IdSuccessFragment", path(app));
        assertEquals("认证成功", text(app, "status"));
        assertTrue(text(app, "confirm_name").endsWith("李*"));
        // The ID shows as its first two characters, 14 stars and the last character, 18 in all.
        assertTrue(text(app, "confirm_card").endsWith(idNo(phone).substring(0, 2) + "**************" + idNo(phone).substring(16)));
        app.tap("complete");
        app.settle(1);
        assertEquals("/mine/SafeCenterFragment", path(app)); // the form was closed behind the result
        assertEquals("已认证", text(app, "tv_realname_certification"));

        app.tap("实名认证");
        assertEquals("已认证", text(app, "status"));
        app.back();
        Intent card = opened(app, "银行卡");
        assertEquals("/mine/MySelfBankCardFragment", card.getStringExtra("FragmentPath"));
        assertEquals("李四", card.getStringExtra("name"));
        assertEquals(idNo(phone), card.getStringExtra("cardId"));
        assertEquals(phone, card.getStringExtra("phone"));
        Intent trade = opened(app, "交易密码");
        assertEquals("/pay/CardVerifyFragment", trade.getStringExtra("FragmentPath"));
        // The default is true, so this passes only if the extra says false: no trade password was
        // set.
        assertFalse(trade.getBooleanExtra("hasPwd", true));
    }

    @Test
    public void aSetLoginPasswordIsChangedOnItsPage() {
        String phone = "13900450002";
        signIn(phone);
        ok(CommonLoader.getInstance().getVerifyCode(phone, "RESET_USER_PWD", null, null, null).blockingFirst());
        String pwd = CommonUtils.md5("abc12345");
        // The login password is set by an SMS reset outside the screens, hashed with md5.
        AccountRepository.getInstance().resetPassword(phone, pwd, pwd, backend().lastSmsCode(phone)).blockingFirst();
        // Null: the phone was signed in above.
        AppDriver app = safeCenter(null);
        assertEquals("修改登录密码", text(app, "tv_login_pwd"));
        app.tap("登录密码");
        assertTrue(app.current().getClass().getName().endsWith("UpdateLoginPwdAct"));
        assertEquals(phone, app.current().getIntent().getStringExtra("phone"));
    }
}
