/*
 * Each test starts the app through AppDriver and lets it settle, so the privacy dialog of a first
 * run is on screen. Tapping confirm or cancel then decides whether IS_FIRST_INSTALL is stored in
 * Hawk.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.minovik.lib_common.base.WebActivity;
import com.minovik.module_main.AdvertistActivity;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** The program's start: launch intent, privacy dialog, main screen; the ad screen on a later start. */
public class StartTest extends AppTest {

    @Test
    public void confirmingThePrivacyDialogOpensTheMainScreen() {
        AppDriver app = new AppDriver().launch().settle(3);
        assertNotNull("privacy dialog", app.find("tv_confirm"));
        assertTrue(app.tap("《用户协议》")); // the link in the dialog's text
        assertTrue(app.current() instanceof WebActivity);
        // The agreement link opens WebActivity with the agreement page as its url extra, and back
        // returns to the still unconfirmed dialog.
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/h5/protocol/userProtocol.html"));
        app.back();
        assertTrue(app.tap("tv_confirm"));
        app.settle(1);
        assertTrue(app.current() instanceof MainActivity);
        // Confirming stores "true" under IS_FIRST_INSTALL, the same value the other tests put in
        // Hawk before launching.
        assertEquals("true", Hawk.get("IS_FIRST_INSTALL"));
        assertNotNull(app.find("navigation_home"));
        assertNotNull(app.find("navigation_crowd"));
        assertNotNull(app.find("navigation_mine"));
    }

    @Test
    public void cancellingThePrivacyDialogEndsTheApp() {
        AppDriver app = new AppDriver().launch().settle(3);
        assertTrue(app.tap("tv_cancel"));
        assertTrue(app.appEnded());
        // Cancelling ends the app without storing the key.
        assertTrue(!Hawk.contains("IS_FIRST_INSTALL"));
    }

    @Test
    public void theNextStartShowsTheAdCachedByTheFirst() {
        AppDriver app = new AppDriver().launch().settle(3);
        app.tap("tv_confirm");
        app.settle(3);
        // The first start must be confirmed and settled before the relaunch, so the ad screen
        // appears only on the second start.
        app.relaunch().settle(1.5);
        assertTrue(app.current() instanceof AdvertistActivity);
        String left = ((TextView) app.find("tv_jump")).getText().toString();
        app.settle(1);
        // The skip label is read twice, a settle apart; the change shows the countdown is running,
        // and once it ends the main screen follows.
        assertNotEquals(left, ((TextView) app.find("tv_jump")).getText().toString()); // counting down
        app.settle(3);
        assertTrue(app.current() instanceof MainActivity);
    }
}
