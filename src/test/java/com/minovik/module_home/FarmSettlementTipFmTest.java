/*
 * Drives a signed-in user who is not yet certified from the Home tab's 申请入驻 through the settlement
 * introduction, the real-name dialog and the identity pages, then back to the introduction, where
 * a second submit opens the application form. Each step waits on or asserts the current activity's
 * FragmentPath extra, so screen changes are checked by route rather than by activity class.
 */
package com.minovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.minovik.dcfarm.AppDriver;

import org.junit.Test;

/** The settlement introduction, from the Home tab's 申请入驻; the real-name check before the form. */
public class FarmSettlementTipFmTest extends HomeSteps {

    /**
     * Pages are told apart by the FragmentPath extra on the current activity's intent, which is
     * null when that activity carries none.
     */
    private static String path(AppDriver app) {
        return app.current().getIntent().getStringExtra("FragmentPath");
    }

    @Test
    public void introductionAsksForTheRealNameCheckThenOpensTheForm() {
        String phone = "13900818001";
        signIn(phone);
        AppDriver app = launch();
        assertTrue(app.tap("申请入驻"));
        until(app, () -> "/home/FarmSettlementTipFm".equals(path(app)) && app.find("submit") != null);
        // The deposit shown on the introduction arrives as an intent extra, already formatted with
        // two decimals.
        assertEquals("2000.00", app.current().getIntent().getStringExtra("deposit"));
        assertEquals("农场主入驻须知", text(app, "tv_title"));
        assertNotNull(app.find("webView"));

        // not certified: the dialog leads to the real-name page
        assertTrue(app.tap("submit"));
        assertNotNull(app.find("实名认证"));
        assertTrue(app.tap("去认证"));
        assertEquals("/mine/IdentityCardFragment", path(app));
        assertTrue(app.type("name", NAME));
        assertTrue(app.type("card", idNo(phone)));
        assertTrue(app.tap("next"));
        until(app, () -> "/mine/IdSuccessFragment".equals(path(app)));
        assertTrue(app.tap("complete")); // event 7 back on the introduction
        assertEquals("/home/FarmSettlementTipFm", path(app));
        assertNotNull(app.find("ll_id_authenticatio"));
        // The certification banner is still present right after returning and disappears only once
        // the page has settled, so the two checks bracket that delay.
        app.settle(2);
        assertNull(app.find("ll_id_authenticatio"));

        assertTrue(app.tap("submit"));
        assertEquals("/home/FarmSettlementApplyFm", path(app));
        assertEquals("农场主入驻协议", app.current().getIntent().getStringExtra("agreementName"));
        assertTrue(app.current().getIntent().getStringExtra("agreementUrl").endsWith("/h5/protocol/settleAgreement.html"));
    }
}
