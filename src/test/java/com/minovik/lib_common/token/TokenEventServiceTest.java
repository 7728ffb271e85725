/*
 * Checks the token life cycle that TokenEventService runs against backend(): a visitor token after
 * launch, a silent user re-login when the 25-minute main-looper timer fires, and logout once a
 * re-login is refused or has failed three times. Time is advanced with
 * ShadowLooper.idleMainLooper, and then the app is settled so the answers arrive. Results are read
 * back from the Hawk keys below and from the static loginFailCount.
 */
package com.minovik.lib_common.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_login.LoginActivity;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The visitor token, the silent re-login every 25 minutes and the logout after three failures. */
public class TokenEventServiceTest extends AppTest {
    static final String USER = "com.dianchou.dcpro.utils.Constants_USerInfo_Key";
    static final String USER_TOKEN = "com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key";
    static final String VISITOR_TOKEN = "com.dianchou.dcpro.utils.Constants_TokenId_Key";
    /**
     * The stored SMS code that the re-login sends. Deleting it or replacing it changes how the
     * re-login ends.
     */
    static final String SMS_CODE = "dc.framework.utils.Constants_SMS_CODE";

    static AppDriver start() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        return new AppDriver().launch().settle(3);
    }

    static void until(AppDriver app, BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(0.2);
    }

    /** Lets the service's 25-minute timer fire once, then the answers arrive. */
    static void nextRefresh(AppDriver app) {
        // Advances the main looper by exactly one 25-minute period, then settles for one second so
        // the responses are handled.
        ShadowLooper.idleMainLooper(25, TimeUnit.MINUTES);
        app.settle(1);
    }

    @Test
    public void visitorTokenAtStartThenSilentReLoginEvery25Minutes() {
        AppDriver app = start();
        assertNotNull(Hawk.get(VISITOR_TOKEN));
        signIn("13900051001");
        String first = Hawk.get(USER_TOKEN);

        // Twenty-four minutes plus a settle must leave the token untouched. The single minute that
        // follows reaches the 25-minute mark that triggers the re-login.
        ShadowLooper.idleMainLooper(24, TimeUnit.MINUTES);
        app.settle(1);
        assertEquals(first, Hawk.get(USER_TOKEN));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        until(app, () -> !first.equals(Hawk.get(USER_TOKEN)));
        String renewed = Hawk.get(USER_TOKEN);
        assertNotEquals(first, renewed);
        // The stored UserBean is rewritten as well: it carries the renewed token and a private
        // key.
        UserBean user = Hawk.get(USER);
        assertEquals(renewed, user.tokenId);
        assertNotNull(user.privateKey);
    }

    @Test
    public void reLoginWithoutTheStoredCodeIsRefusedAndLogsOut() {
        AppDriver app = start();
        signIn("13900051002");
        Hawk.delete(SMS_CODE); // no code: the re-login can't prove the user

        nextRefresh(app);
        until(app, () -> !Hawk.contains(USER));
        assertFalse(Hawk.contains(USER));
        assertFalse(Hawk.contains(USER_TOKEN));
        // A refused re-login deletes both the user and the token, and toasts that the password was
        // wrong.
        assertEquals("密码错误,请重新登录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeFailedReLoginsLogOutToTheAccountTab() {
        // signIn happens before start here, so the app launches already holding a user, and its
        // start-up re-login counts as the first failure.
        signIn("13900051003");
        Hawk.put(SMS_CODE, "000000"); // a stale code from an earlier session
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null); // failures count as network errors, the user stays
        AppDriver app = start(); // failure 1 at start
        nextRefresh(app); // 2
        nextRefresh(app); // 3
        // After failures at start and at two timer periods, the count is 3 and the user is still
        // stored. The next period is the one that logs out.
        assertEquals(3, TokenEventService.loginFailCount);
        assertTrue(Hawk.contains(USER));

        nextRefresh(app);
        assertFalse(Hawk.contains(USER));
        assertFalse(Hawk.contains(USER_TOKEN));
        assertEquals(0, TokenEventService.loginFailCount); // the next login's refresh is tried again
        assertTrue(app.current() instanceof LoginActivity); // the main screen's Account tab asks for a login
        // Going back from the login screen lands on MainActivity, which stays beneath it.
        app.back();
        assertTrue(app.current() instanceof MainActivity);
    }
}
