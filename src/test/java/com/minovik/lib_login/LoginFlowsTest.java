/*
 * Walks the login module's screens end to end with AppDriver against the test backend: SMS-code
 * login, password login, the image captcha that a third code request brings up, and resetting and
 * changing the login password. Hawk holds the session, so the key constants name where the user,
 * private token, login type and visitor token are stored; logOut deletes the first three and
 * leaves the visitor token in place. Accounts are prepared through the repositories directly, with
 * codes read back from the backend, and the screen part then starts from loginScreen. until polls
 * the driver because network replies arrive only as time is settled.
 */
package com.minovik.lib_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.base.SingleFragmentActivity;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.Md5Utils;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** SMS-code and password login, the image captcha, forgotten and changed login password. */
public class LoginFlowsTest extends AppTest {

    static final String USER = "com.dianchou.dcpro.utils.Constants_USerInfo_Key";
    static final String TOKEN = "com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key";
    /**
     * Stored as an Integer: 1 after SMS-code login and 2 after password login, as the tests check.
     */
    static final String LOGIN_TYPE = "dc.framework.utils.Constants_LOGIN_TYPE";
    /**
     * The visitor token, which logOut keeps and the captcha test replaces after expiring it at the
     * backend.
     */
    static final String VISITOR = "com.dianchou.dcpro.utils.Constants_TokenId_Key";

    /** From the launch intent: the Account tab needs a user, so it opens the login screen. */
    private static AppDriver loginScreen() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(2);
        // Tapping the Account tab with no stored user leads to LoginActivity.
        app.tap("navigation_mine");
        until(app, () -> app.current() instanceof LoginActivity);
        assertTrue(app.current() instanceof LoginActivity);
        return app;
    }

    /**
     * Settles 0.2 s a round for at most 50 rounds, about 10 s, returning as soon as done holds; it
     * never fails by itself, so callers assert the condition afterwards.
     */
    private static AppDriver until(AppDriver app, BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(0.2);
        return app;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static String toast() {
        // Text of the latest toast from the shadow, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The singleTask MainActivity, brought forward with the Account tab's position. */
    private static Activity mainWithIntent(AppDriver app) {
        // Only checks that the current activity is MainActivity and returns it; the tab check is
        // up to the caller.
        Activity main = app.current();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private static boolean accountTabShown(Activity main) {
        // The Account tab is the fragment tagged MINE; it counts as shown only when it exists and
        // is visible.
        Fragment mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MINE");
        return mine != null && mine.isVisible();
    }

    /** A user with a login password, set through the reset call (two code requests for the phone). */
    private static void userWithPassword(String phone, String pwd) {
        signIn(phone);
        // A RESET_USER_PWD code is requested so the backend holds a fresh code for the reset
        // below.
        CommonLoader.getInstance().getVerifyCode(phone, "RESET_USER_PWD", null, null, null).blockingFirst();
        String md5 = Md5Utils.md5(pwd);
        // The reset sends the MD5 of the password as both new and confirmed value, with the last
        // code the backend sent to the phone.
        assertTrue(AccountRepository.getInstance().resetPassword(phone, md5, md5, backend().lastSmsCode(phone)).blockingFirst().status);
    }

    private static void logOut() {
        Hawk.delete(USER);
        Hawk.delete(TOKEN);
        Hawk.delete(LOGIN_TYPE);
    }

    /**
     * Checks the credentials against the backend directly, hashing the password with MD5 just as
     * the screens store it.
     */
    private static boolean passwordAccepted(String phone, String pwd) {
        RxResponse<UserBean> r = AccountRepository.getInstance().login(phone, Md5Utils.md5(pwd), null, "", "PASSWORD").blockingFirst();
        return r.status;
    }

    @Test
    public void smsCodeLoginFromTheAccountTab() {
        String phone = "13900061001";
        AppDriver app = loginScreen();
        app.tap("tv_verifycode_next");
        // With no phone the next button only toasts and the screen stays; app.screen() lists the
        // toast in its text dump.
        assertTrue(app.screen().contains("\n  toast: 请输入手机号\n"));
        assertTrue(app.current() instanceof LoginActivity);

        app.type("et_phone", phone);
        // The field groups the 11 digits 3-4-4 as they are typed.
        assertEquals("139 0006 1001", text(app, "et_phone"));
        app.tap("tv_verifycode_next");
        until(app, () -> app.current() instanceof VerifyCodeAct);
        assertEquals("139****1001", text(app, "tv_phone"));
        // The resend label counts down in seconds and stays disabled until it runs out.
        assertTrue(text(app, "tv_time").matches("重新获取\\(\\d+s\\)"));
        assertFalse(app.find("tv_time").isEnabled());
        String shown = text(app, "tv_time");
        app.settle(2);
        assertNotEquals(shown, text(app, "tv_time")); // counting down

        app.tap("ll_send"); // resend
        until(app, () -> "验证码发送成功!".equals(toast()));
        assertEquals("验证码发送成功!", toast());
        // Read after the resend, so this is the code now valid.
        String code = backend().lastSmsCode(phone);

        assertRows(app, new String[]{"tv_time", "tv_0", "tv_1", "tv_2", "tv_3", "tv_4", "tv_5"}); // the six boxes in one row
        // A code sure to differ from the real one: "111111" when the real code is "000000", else
        // "000000".
        app.type("edit_text_view", code.equals("000000") ? "111111" : "000000");
        until(app, () -> "验证码错误或已过期".equals(toast()));
        assertEquals("验证码错误或已过期", toast());
        assertTrue(app.current() instanceof VerifyCodeAct);
        // A wrong code stores no user and keeps the code screen.
        assertNull(Hawk.get(USER));

        app.type("edit_text_view", code);
        until(app, () -> app.current() instanceof MainActivity);
        UserBean user = Hawk.get(USER);
        assertEquals(phone, user.userInfoDTO.phoneNo);
        // The session keeps the user's tokenId under the private token key as well.
        assertEquals(user.tokenId, Hawk.get(TOKEN));
        assertEquals(Integer.valueOf(1), Hawk.get(LOGIN_TYPE));
        // The accepted SMS code is stored too.
        assertEquals(code, Hawk.get("dc.framework.utils.Constants_SMS_CODE"));
        assertTrue(accountTabShown(mainWithIntent(app)));

        app.tap("navigation_home"); // a user's shop bar has a fourth item, spaced to fit the screen
        until(app, () -> app.find("充值") != null);
        // Tapping that item opens a WebActivity page.
        assertTrue(app.tap("秋收季"));
        assertTrue(app.current() instanceof com.minovik.lib_common.base.WebActivity);
    }

    @Test
    public void passwordLogin() {
        String phone = "13900061002";
        userWithPassword(phone, "abc12345");
        // The session is dropped after the reset so the screen login starts with no user.
        logOut();
        AppDriver app = loginScreen();
        app.tap("tv_account_login");
        app.type("et_account_phone", phone);
        assertEquals("139 0006 1002", text(app, "et_account_phone"));
        app.tap("tv_login");
        // An empty password is refused locally with a toast and nothing is stored.
        assertEquals("请输入密码!", toast());
        assertNull(Hawk.get(USER));

        app.type("et_pwd", "abc12345");
        app.tap("tv_login");
        until(app, () -> !(app.current() instanceof LoginActivity));
        assertTrue(app.current() instanceof MainActivity);
        UserBean user = Hawk.get(USER);
        assertEquals(phone, user.userInfoDTO.phoneNo);
        // The stored user carries the password's MD5 hash.
        assertEquals(Md5Utils.md5("abc12345"), user.userInfoDTO.password);
        assertEquals(user.tokenId, Hawk.get(TOKEN));
        assertEquals(Integer.valueOf(2), Hawk.get(LOGIN_TYPE));
        app.tap("navigation_mine");
        assertTrue(accountTabShown(app.current()));
    }

    @Test
    public void theThirdCodeRequestAsksForTheImageCaptcha() {
        String phone = "13900061003";
        signIn(phone);
        // With signIn's code request, this REGISTER one makes the screen's request the third for
        // the phone, which the backend answers by asking for the image captcha.
        CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", null, null, null).blockingFirst();
        logOut();
        AppDriver app = loginScreen();
        app.type("et_phone", phone);
        app.tap("tv_verifycode_next");
        // Waits until the captcha screen holds a non-empty key, which comes with the first image.
        until(app, () -> app.current() instanceof GraphicVerifyCodeAct && !((GraphicVerifyCodeAct) app.current()).checkKey.isEmpty());
        GraphicVerifyCodeAct captcha = (GraphicVerifyCodeAct) app.current();
        assertEquals(phone, captcha.mPhone);
        assertNotNull(((ImageView) app.find("iv_code")).getDrawable());
        String firstKey = captcha.checkKey;

        // Switching fetches a new image under a new key and leaves the button enabled.
        app.tap("ll_switch_code");
        until(app, () -> !captcha.checkKey.equals(firstKey));
        assertNotEquals(firstKey, captcha.checkKey);
        assertTrue(app.find("ll_switch_code").isEnabled());
        // a new image that fails to come (offline) shows the network message and leaves 换一张 usable
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity state is saved first so it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The visitor token is expired at the backend and the network reported as down, so the
        // next image request fails.
        backend().expireToken(Hawk.get(VISITOR));
        shadowOf(cm).setActiveNetworkInfo(null);
        app.tap("ll_switch_code");
        until(app, () -> "网络异常,请检查网络!".equals(toast()));
        assertEquals("网络异常,请检查网络!", toast());
        assertTrue(app.find("ll_switch_code").isEnabled());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, a fresh visitor token is stored so the following requests
        // succeed.
        Hawk.put(VISITOR, CommonLoader.getInstance().getNormalTokenId().blockingFirst().detail.toString());

        app.tap("tv_confirm");
        // An empty captcha field is refused locally before any request.
        assertEquals("请输入图片中的字符!", toast());
        String before = backend().lastSmsCode(phone);
        // The backend gives the expected characters for the current key.
        app.type("edt_code", backend().captchaText(captcha.checkKey));
        app.tap("tv_confirm");
        until(app, () -> app.current() instanceof VerifyCodeAct);
        assertEquals("验证码已发送!", toast());
        // The code screen keeps the REGISTER business type of the request that triggered the
        // captcha.
        assertEquals("REGISTER", ((VerifyCodeAct) app.current()).busType);
        // Passing the captcha makes the backend send a new SMS code.
        assertNotEquals(before, backend().lastSmsCode(phone));
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        String phone = "13900061004";
        signIn(phone);
        logOut();
        AppDriver app = loginScreen();
        app.tap("tv_account_login");
        app.tap("tv_forget_pwd");
        until(app, () -> app.current() instanceof RetrievePwdAct);
        app.type("et_phone", phone);
        app.tap("tv_next");
        until(app, () -> app.current() instanceof VerifyCodeAct);
        app.type("edit_text_view", backend().lastSmsCode(phone));
        // After the code, the new-password form opens in a SingleFragmentActivity.
        until(app, () -> app.current() instanceof SingleFragmentActivity);

        app.type("et_pwd", "123456"); // digits only
        app.type("et_pwd_again", "123456");
        app.tap("btn_commit");
        // The strength check runs before the match check, since both entries agree here.
        assertEquals("请输入6-16位字母加数字组合的密码!", toast());
        app.type("et_pwd", "abc12345");
        app.type("et_pwd_again", "abc12346");
        app.tap("btn_commit");
        // Mismatched entries are refused and the form stays open.
        assertEquals("您两次输入的密码不一致!", toast());
        assertTrue(app.current() instanceof SingleFragmentActivity);

        app.type("et_pwd_again", "abc12345");
        app.tap("btn_commit");
        // back to the Account tab, logged out: it asks for a login
        until(app, () -> app.current() instanceof LoginActivity);
        assertEquals("重设密码成功!", toast());
        // The backend now accepts the new password.
        assertTrue(passwordAccepted(phone, "abc12345"));
    }

    @Test
    public void loginPasswordIsChangedAfterTheCurrentOneIsChecked() {
        String phone = "13900061005";
        userWithPassword(phone, "abc12345");
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(2);
        // Opened by route with the phone extra, which the prompt shows masked.
        ARouter.getInstance().build("/login/UpdateLoginPwdAct").withString("phone", phone).navigation();
        until(app, () -> app.current() instanceof UpdateLoginPwdAct);
        assertEquals("请输入139****1005账号密码,", text(app, "tv_phone"));

        app.type("et_pwd", "abc99999");
        app.tap("tv_next");
        until(app, () -> "密码错误，请重新输入".equals(toast()));
        // A wrong current password toasts and keeps the screen.
        assertTrue(app.current() instanceof UpdateLoginPwdAct);

        app.type("et_pwd", "abc12345");
        app.tap("tv_next");
        // Only after the current password passes does the new-password form open.
        until(app, () -> app.current() instanceof SingleFragmentActivity);
        app.type("et_pwd", "xyz67890");
        app.type("et_pwd_again", "xyz67890");
        app.tap("btn_commit");
        until(app, () -> app.current() instanceof MainActivity);
        assertEquals("修改登录密码成功!", toast());
        UserBean user = Hawk.get(USER);
        // The stored user takes the new password's MD5 hash.
        assertEquals(Md5Utils.md5("xyz67890"), user.userInfoDTO.password);
        assertTrue(passwordAccepted(phone, "xyz67890"));
        assertTrue(accountTabShown(mainWithIntent(app)));
    }
}
