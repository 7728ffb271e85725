/*
 * Base for tests that run the app inside Robolectric against the shared backend server of
 * AppTestRunner. The static helpers move a user through the same services the screens call: signIn
 * stores a token and user in Hawk, depositPaid builds on a signed-in phone, and assertRows checks
 * where views land on screen. After every test, clearStaticState drains pending main-looper work
 * and resets static state held by ButterKnife, ARouter and TokenEventService, so one test's
 * leftovers cannot leak into the next.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.token.TokenEventService;
import com.minovik.lib_interface.api.PayRepository;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.lib_login.api.account.AccountRepository;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the app's tests: the app and its backend stand-in; the app's static state is cleared after each test. Native
 * graphics, as on the device: text has its real size, so what a user sees can be touched.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /**
     * Hands out the runner's single server, which is the same instance the app's base URLs point
     * at.
     */
    protected static BackendServer backend() {
        return AppTestRunner.backend();
    }

    /**
     * Signs in by SMS code through the app's own services and keeps the user as the code-login screen does
     * (a phone's first login creates its user). Returns the stored user.
     */
    protected static UserBean signIn(String phone) {
        // A visitor token is fetched only when none is stored, so a second signIn in one test
        // reuses the token already kept.
        if (!Hawk.contains("com.dianchou.dcpro.utils.Constants_TokenId_Key")) {
            RxResponse visitor = CommonLoader.getInstance().getNormalTokenId().blockingFirst();
            Hawk.put("com.dianchou.dcpro.utils.Constants_TokenId_Key", visitor.detail.toString());
        }
        // The code is never typed by anyone; the server records it and lastSmsCode reads it back.
        CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", null, null, null).blockingFirst();
        String code = backend().lastSmsCode(phone);
        RxResponse<UserBean> r = AccountRepository.getInstance().login(phone, "", null, code, "SMS_CODE").blockingFirst();
        // Fails here with the backend's code and message rather than later on a null user.
        if (!r.status) throw new IllegalStateException(r.errorCode + " " + r.errorMessage);
        UserBean user = r.detail;
        // The login reply can lack userInfoDTO; an empty one is made so that phoneNo can be set.
        if (user.userInfoDTO == null) user.setUserInfoDTO(new UserBean.UserInfoDTOEntity());
        user.userInfoDTO.phoneNo = phone;
        Hawk.put("dc.framework.utils.Constants_LOGIN_TYPE", 1);
        Hawk.put("dc.framework.utils.Constants_SMS_CODE", code);
        // The visitor token stays under its own key, so both tokens are stored afterwards.
        Hawk.put("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key", user.tokenId);
        Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", user);
        return user;
    }

    /**
     * The signed-in user's settlement approved and its deposit ordered through the app's own client, the payment then
     * marked made by this test's own call (the payment stand-ins answer unpaid): the user is a farmer.
     */
    protected static void depositPaid(String phone) {
        // Approval is set on the server directly, before the deposit order is placed.
        backend().setAuditStatus(phone, "AUDIT_SUCCESS");
        RxResponse<PromoteConfigPayWayBean> order = PayRepository.getInstance().prePay("2000.00").blockingFirst();
        // A markPaid of false counts as a failure too; the exception's message always comes from
        // the order.
        if (!order.status || !backend().markPaid(order.detail.payNoId)) throw new IllegalStateException(order.errorMessage);
    }

    /**
     * Each row (id names) stands under its first view, a view of the row above: the rest side by side, left to right,
     * at one height.
     */
    protected static void assertRows(AppDriver app, String[]... rows) {
        for (String[] row : rows) {
            // The buffer at is refilled for each view, which is why last keeps a clone.
            int[] above = new int[2], first = new int[2], at = new int[2];
            app.find(row[0]).getLocationInWindow(above);
            app.find(row[1]).getLocationInWindow(first);
            // For the first view only the vertical order is checked; its x position is free.
            assertTrue(row[1] + " under " + row[0], first[1] > above[1]);
            int[] last = first.clone();
            for (int i = 2; i < row.length; i++) {
                app.find(row[i]).getLocationInWindow(at);
                // For the row {"title","a","b","c"}: a must have a greater y than title, while b
                // and c must share a's y and have x values that strictly increase from a to b to
                // c.
                assertEquals(row[i], first[1], at[1]);
                assertTrue(row[i] + " after " + row[i - 1], at[0] > last[0]);
                // Without the clone, last would share at's array and the next getLocationInWindow
                // would overwrite it.
                last = at.clone();
            }
        }
    }

    @After
    public void clearStaticState() throws Exception {
        // answers still on their way (network threads post to the main looper) land here, not in the next test
        for (int i = 0; i < 5; i++) {
            // Five rounds of 100 ms give late answers about half a second to post before the
            // looper is idled.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // a click right before the end leaves ButterKnife's shared debounce closed for every later test
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, so the instance argument is null.
        enabled.setBoolean(null, true);
        // ARouter allows destroy only in debug mode, so debug is switched on first; destroy then
        // lets the next test's app set up the router again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        TokenEventService.release();
        // These counters are static and would otherwise carry their values into the next test.
        TokenEventService.loginFailCount = 0;
        TokenEventService.tokenFailCount = 0;
    }
}
