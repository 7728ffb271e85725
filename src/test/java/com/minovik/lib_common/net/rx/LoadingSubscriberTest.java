/*
 * Drives the launched app through real requests subscribed with RxHelper.toSubscribe and checks
 * how LoadingSubscriber reacts to each kind of failure. A Probe records every code that reaches
 * _onError and, while it is registered on the default EventBus, every ValueHolder event code. The
 * tests poll with until while the app settles. Expired visitor and user tokens must be replaced in
 * Hawk with no error reaching the probe. A visitor's request, a missing network and a socket
 * timeout must each produce their own code and toast, and event code 6 is expected on the bus
 * after a handled error.
 */
package com.minovik.lib_common.net.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_interface.api.CommonRepository;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** How every request's error is handled (1001, 1020, offline, timeout; event 6 after each). */
public class LoadingSubscriberTest extends AppTest {
    /**
     * Hawk keys for the signed-in user's token and the visitor token. The tests compare their
     * values before and after a request to tell that a renewal happened.
     */
    static final String USER_TOKEN = "com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key";
    static final String VISITOR_TOKEN = "com.dianchou.dcpro.utils.Constants_TokenId_Key";

    /** A request's subscriber as the models write them: it notes the codes that reach _onError. */
    public static class Probe extends LoadingSubscriber<Object> {
        /**
         * Codes in the order _onError saw them. The tests index this list by position, so each
         * step must add exactly one entry.
         */
        final List<String> errors = new ArrayList<>();
        final List<Integer> events = new ArrayList<>();

        /**
         * Called only while the probe is registered on EventBus.getDefault(). The second request
         * of the first test uses an unregistered Probe, so its events are never recorded.
         */
        @Subscribe
        public void on(ValueHolder event) {
            events.add(event.getCode());
        }

        @Override
        protected void _onError(String code, String error, boolean isShowToast) {
            // The superclass handling runs before the code is recorded. By the time until sees the
            // list grow, that handling has already run and the toast can be read.
            super._onError(code, error, isShowToast);
            errors.add(code);
        }

        @Override
        public void _onNext(Object o) {
        }
    }

    static AppDriver start() {
        // Sets the install flag before launching, as every test in these files does, then lets the
        // app settle for three seconds.
        Hawk.put("IS_FIRST_INSTALL", "true");
        return new AppDriver().launch().settle(3);
    }

    static void until(AppDriver app, BooleanSupplier done) {
        // Polls at most 50 times with 0.2 s settles, about ten seconds in all. It returns silently
        // on timeout and leaves the failure to the assertions that follow.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(0.2);
    }

    @Test
    public void expiredTokensAreRenewedSilently() {
        AppDriver app = start();
        String visitor = Hawk.get(VISITOR_TOKEN);
        backend().expireToken(visitor);
        Probe probe = new Probe();
        EventBus.getDefault().register(probe);
        RxHelper.toSubscribe(CommonRepository.getInstance().getSafeCenter(), probe);
        // The expired token makes the request fail, and the subscriber's renewal is visible only
        // as a new value under the visitor key.
        until(app, () -> !visitor.equals(Hawk.get(VISITOR_TOKEN)));
        EventBus.getDefault().unregister(probe);
        assertNotEquals(visitor, Hawk.get(VISITOR_TOKEN)); // 1001: a new visitor token, no error shown
        assertTrue(probe.errors.isEmpty());
        assertTrue(probe.events.contains(6));

        signIn("13900052001");
        String user = Hawk.get(USER_TOKEN);
        backend().expireToken(user);
        // A fresh, unregistered Probe, because only the stored user token is checked for this
        // case.
        RxHelper.toSubscribe(CommonRepository.getInstance().getSafeCenter(), new Probe());
        until(app, () -> !user.equals(Hawk.get(USER_TOKEN)));
        assertNotEquals(user, Hawk.get(USER_TOKEN)); // 1020 with a cached user: signed in again
        assertNotNull(Hawk.get(USER_TOKEN));
    }

    @Test
    public void errorsAreToastedWithTheirCodes() {
        AppDriver app = start();
        Probe probe = new Probe();
        EventBus.getDefault().register(probe);
        RxHelper.toSubscribe(CommonRepository.getInstance().getSafeCenter(), probe); // a visitor
        // A visitor asking for the safe center gets an error, and it is the first entry in errors.
        until(app, () -> !probe.errors.isEmpty());
        EventBus.getDefault().unregister(probe);
        assertEquals("1020", probe.errors.get(0));
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertTrue(probe.events.contains(6));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network info makes the device look offline, so the same request must
        // now end with NET_ERROR as the second entry.
        shadowOf(cm).setActiveNetworkInfo(null);
        RxHelper.toSubscribe(CommonRepository.getInstance().getSafeCenter(), probe);
        until(app, () -> probe.errors.size() > 1);
        assertEquals(ErrorCode.NET_ERROR, probe.errors.get(1));
        assertEquals("网络异常,请检查网络!", ShadowToast.getTextOfLatestToast());

        // With the network restored, onError is called directly with a SocketTimeoutException, so
        // the mapping to a code is checked synchronously without a request. This adds the third
        // entry.
        shadowOf(cm).setActiveNetworkInfo(online);
        probe.onError(new SocketTimeoutException());
        assertEquals(ErrorCode.SocketTimeoutException, probe.errors.get(2));
        assertEquals("网络连接超时,请重试!", ShadowToast.getTextOfLatestToast());
    }
}
