/*
 * Drives the Farm module's provider through the app and the router. The first test signs in an
 * approved user and opens the Farm tab. It goes from the promote icon to the settlement result
 * page and its pay sheet, then calls the provider's dialog methods directly on the current host's
 * fragment manager. The second test makes the backend require the commission to be covered, then
 * submits a promotion form. The low-balance prompt's cancel keeps the form open, and its confirm
 * routes to the recharge page.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.module_crowd.page.CrowdFragment;
import com.minovik.module_crowd.page.DefaultPromotionFm;
import com.minovik.module_crowd.page.PayDetailDialog;
import com.minovik.module_crowd.page.PayStateDialog;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

/** The Farm module's provider and the recharge prompt on a too-low balance. */
public class FarmProviderTest extends FarmFlows {

    /**
     * Looks the provider up by its route on every call; the cast relies on that route's target
     * implementing ICrowdProvider.
     */
    static ICrowdProvider provider() {
        return (ICrowdProvider) ARouter.getInstance().build("/crowd/CrowdFragment").navigation();
    }

    @Test
    public void theSettlementDepositIsPaidThroughTheProvidersPaySheets() {
        String phone = "13900033001";
        signIn(phone);
        backend().setAuditStatus(phone, "AUDIT_SUCCESS");
        AppDriver app = openFarmTab();
        // the Farm tab is the provider's fragment (MainActivity asks it), a new one each time
        assertNotNull(fragment(app, CrowdFragment.class));
        // Compares identity rather than equals, so it proves getCrowdFragment builds a new
        // fragment instead of returning the one on screen.
        assertTrue(provider().getCrowdFragment() != fragment(app, CrowdFragment.class));
        // the promote icon: not a farmer yet, the tip's confirm opens the audit result with the deposit to pay
        app.tap("iv_right");
        app.tap("tv_confirm");
        app.settle(1);
        // Settlement pages run in a single-fragment host whose intent names the page under
        // FragmentPath, so the route is read from the current activity's intent.
        assertEquals("/home/FarmSettlementResultFm", app.current().getIntent().getStringExtra("FragmentPath"));
        app.tap("支付");
        app.settle(1);
        PayDetailDialog pay = fragment(app, PayDetailDialog.class);
        assertNotNull("showCrowdDialog shows the pay sheet", pay);
        assertEquals("¥2000.00", text(pay.getView(), "tv_amount"));

        // a bean of another kind shows nothing; the status sheet shows the amount and reports "done"
        FragmentActivity host = (FragmentActivity) app.current();
        // The host must be a FragmentActivity because both dialog methods take its support
        // fragment manager.
        assertNull(provider().showCrowdDialog("2000.00", host.getSupportFragmentManager()));
        AtomicBoolean done = new AtomicBoolean();
        // The cast selects the OnActionListener overload for the lambda; the listener fires only
        // when the status sheet's submit is clicked, and the flag records that.
        provider().showCrowdDialogWithData("2000.00", host.getSupportFragmentManager(), (com.minovik.lib_interface.listener.OnActionListener) () -> done.set(true));
        app.settle(1);
        View state = fragment(app, PayStateDialog.class).getView();
        assertEquals("支付成功", text(state, "tv_content"));
        assertEquals("¥2000.00", text(state, "tv_amount"));
        click(app, in(state, "submit"));
        assertTrue(done.get());
        assertNull(fragment(app, PayStateDialog.class));
    }

    @Test
    public void aTooLowBalanceOffersTheTopUpPage() {
        String phone = "13900033002";
        farmer(phone);
        addGoods("佣金梨", "DROP_SHIPPING", -HOUR, 48 * HOUR);
        backend().requireCommissionCover(phone);
        AppDriver app = openFarmTab();
        click(app, in(FarmTabTest.row(app, FarmTabTest.tab(app, "DROP_SHIPPING"), "佣金梨"), "tv_immediate_promotion"));
        app.settle(1);
        assertNotNull(fragment(app, DefaultPromotionFm.class));
        app.type("ed_set_stock", "10");
        app.type("ed_set_price", "12");
        app.type("ed_count", "2");
        app.tap("tv_submit");
        app.settle(1);
        // The prompt is searched in the topmost window root, the last entry of roots(), since it
        // floats above the promotion page.
        assertEquals("账户余额不足，请先充值", text(app.roots().get(app.roots().size() - 1), "账户余额不足，请先充值"));
        app.tap("tv_cancel");
        // Cancel dismisses the prompt, so its confirm button can no longer be found.
        assertNull(app.find("tv_quer"));
        assertNotNull(fragment(app, DefaultPromotionFm.class));

        // A second submit brings up the same prompt again; this time its confirm is taken.
        app.tap("tv_submit");
        app.settle(1);
        app.tap("tv_quer");
        app.settle(1);
        assertEquals("/mine/RechargeFragment", app.current().getIntent().getStringExtra("FragmentPath"));
    }
}
