/*
 * Runs SafeCenterPresenter.requestSafeCenter against the backend twice, once as a visitor and once
 * signed in. A PayingPage records the loading flag and the delivered SafeCenter. The loading view
 * is shown during the call and dismissed when the answer arrives. A visitor gets nothing delivered
 * and the not-signed-in toast. A new signed-in user gets their phone number back and no trade
 * password.
 */
package com.minovik.lib_interface.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_interface.bean.SafeCenter;
import com.minovik.lib_interface.mvp.contract.SafeCenterContract;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The security-info check before a balance payment. */
public class SafeCenterPresenterTest extends AppTest {

    /** The paying screen's part: it notes the loading view and the answer. */
    static class PayingPage implements SafeCenterContract.View2 {
        final MainActivity activity;
        /**
         * Set by showLoadingView and cleared by dismissLoadingView. The visitor case waits on it
         * to know that the request finished.
         */
        boolean loading;
        SafeCenter info;

        PayingPage(MainActivity activity) {
            this.activity = activity;
        }

        public Activity getActivity() { return activity; }
        public LifecycleProvider getRxLifecycle() { return activity; }
        public void showLoadingView() { loading = true; }
        public void dismissLoadingView() { loading = false; }
        public void showSafeCenter(SafeCenter center) { info = center; }
    }

    static void until(AppDriver app, BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(0.2);
    }

    @Test
    public void theCheckTellsWhetherATradePasswordIsSet() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(3);
        PayingPage page = new PayingPage((MainActivity) app.current());
        SafeCenterPresenter presenter = new SafeCenterPresenter();
        presenter.attachView(page);

        presenter.requestSafeCenter(); // not signed in
        // Already true right after the call, before any settle, so the loading view is shown
        // synchronously.
        assertTrue(page.loading);
        until(app, () -> !page.loading);
        // The refused request delivers no SafeCenter at all.
        assertNull(page.info);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        signIn("13900056001");
        presenter.requestSafeCenter();
        until(app, () -> page.info != null);
        // By the time the info arrives, the loading view has already been dismissed.
        assertFalse(page.loading);
        assertEquals("13900056001", page.info.phoneNo);
        assertFalse(page.info.hasTradePwd); // the caller opens the set-password dialog
    }
}
