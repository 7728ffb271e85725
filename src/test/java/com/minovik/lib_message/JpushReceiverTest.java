/*
 * Checks how the push SDK's registration is stored and how the JSON payload of an opened
 * notification is routed to screens. The first test starts the driver without launching a screen
 * and waits for the stored token. It then compares the SDK's registration id with what Hawk holds.
 * The second test launches to MainActivity and sends payloads one after another, each expected to
 * put a new activity on top. opened reads back that activity's intent extras.
 */
package com.minovik.lib_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.base.SingleFragmentActivity;
import com.minovik.lib_common.base.WebActivity;
import com.minovik.lib_login.LoginActivity;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push registration and the routing of an opened notification. */
public class JpushReceiverTest extends AppTest {

    @Test
    public void registrationBindsTheIdAndStoresIt() {
        // the SDK's REGISTRATION broadcast of the app's start, before any screen
        AppDriver app = new AppDriver();
        // Polls at most 50 times at 0.2 seconds, about ten seconds, and stops as soon as the token
        // key exists, since it is written only once the binding answer has been stored.
        for (int i = 0; i < 50 && !Hawk.contains("com.dianchou.dcpro.utils.Constants_TokenId_Key"); i++) app.settle(0.2);
        String regId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(regId.isEmpty());
        // The stored value must equal the SDK's own id, so whatever registration returned is what
        // gets kept under registrationId.
        assertEquals(regId, Hawk.get("registrationId"));
        // the backend's answer to app/push/pushBinding is kept as the visitor token
        assertFalse(((String) Hawk.get("com.dianchou.dcpro.utils.Constants_TokenId_Key")).isEmpty());
    }

    @Test
    public void openedNotificationRoutesByBusType() {
        // Marks the first install as handled so that launch reaches MainActivity, as FarmFlows
        // does with the privacy dialog already agreed.
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(2);
        Activity main = app.current();
        assertTrue(main instanceof MainActivity);

        // The reference to main kept above lets assertSame prove that the unknown type left the
        // very same instance on top, not merely another MainActivity.
        app.push("{\"busType\":\"OTHER\"}"); // a type the router does not know opens nothing
        assertSame(main, app.current());

        // The page base comes from the dcfarm.h5 system property, so the test needs it set; the
        // same url must come back unchanged as the url extra.
        String url = System.getProperty("dcfarm.h5") + "protocol/userProtocol.html";
        app.push("{\"busType\":\"h5\",\"url\":\"" + url + "\"}");
        assertTrue(app.current() instanceof WebActivity);
        assertEquals(url, app.current().getIntent().getStringExtra("url"));

        app.push("{\"busType\":\"MESSAGE_SYSTEM\"}");
        assertEquals("/message/SystemMsgFragment", opened(app, SingleFragmentActivity.class).getStringExtra("FragmentPath"));

        app.push("{\"busType\":\"FBC_FARMER_AUDIT\"}");
        Intent audit = opened(app, SingleFragmentActivity.class);
        assertEquals("/home/FarmSettlementResultFm", audit.getStringExtra("FragmentPath"));
        assertTrue(audit.getBooleanExtra("check_settle_auditStatus", false));

        app.push("{\"busType\":\"FBC_FARMER_PROMOTION_DETAIL\",\"busId\":\"42\"}");
        Intent detail = opened(app, SingleFragmentActivity.class);
        assertEquals("/crowd/CrowdPromoteDetailsFragment", detail.getStringExtra("FragmentPath"));
        // busId arrives as the string "42" and must reach the intent as the long 42; the default 0
        // given to getLongExtra would reveal a missing extra.
        assertEquals(42L, detail.getLongExtra("commodityMainId", 0));

        app.push("{\"busType\":\"FBC_FARMER_ACCOUNT_CENTER\"}"); // the Account tab, which asks a visitor to log in
        opened(app, LoginActivity.class);
    }

    private static Intent opened(AppDriver app, Class<? extends Activity> type) {
        // The class name of the current activity is the failure message, so a wrong route shows
        // where it actually went; the intent is returned for further extra checks.
        assertTrue(app.current().getClass().getName(), type.isInstance(app.current()));
        return app.current().getIntent();
    }
}
