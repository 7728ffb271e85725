/*
 * Opens the trade-password keypad through PayNavigator or through the pay provider, starting from
 * a pay-module page that other tests in this package also reuse through host(). The keypad reports
 * through its activity result and, when closed early, through an EventBus event that Events
 * collects. The boolean passed to the opener chooses between the keypad and the prompt that leads
 * to the identity check.
 */
package com.calnotra.lib_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnotra.lib_pay.page.CardVerifyFragment;
import com.calnotra.lib_pay.page.InputPayActivity;
import com.calnotra.lib_pay.util.PayNavigator;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.provider.IPayProvider;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The trade-password keypad and the pay provider that opens it. */
public class PayKeypadTest extends PaySteps {

    public static class Events {
        /**
         * Codes of every ValueHolder event posted while the subscriber is registered, in arrival
         * order.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(ValueHolder event) {
            codes.add(event.getCode());
        }
    }

    /** A page of the pay module to start from (the SMS check a forgotten password opens). */
    static AppDriver host() {
        return open(fragment("/pay/SMSVerifyFragment").withString("type", "DEAL_FORGET_PWD"));
    }

    static Activity keypad(AppDriver app) {
        // true takes the keypad branch, the same as payWithResult with true in the provider test.
        PayNavigator.openPayOrSetPassword((AppCompatActivity) app.current(), true, 1007);
        app.settle(1);
        assertTrue(on(app, InputPayActivity.class));
        return app.current();
    }

    /** Six digits give 4097 with md5(digits); delete takes one back; closing early gives no result but 1048576; "forgot" opens the identity check. */
    @Test
    public void keypadReturnsTheMd5OfSixDigits() {
        signIn("13644000401");
        AppDriver app = host();
        Events events = new Events();
        // The subscriber is registered before the keypad opens, so the close event cannot be
        // missed.
        EventBus.getDefault().register(events);

        Activity pad = keypad(app);
        // Each row after the first begins with the last id of the row before it.
        assertRows(app, new String[]{"pwd_close", "one", "two", "three", "four", "five", "six"}, // the dots under the title,
                new String[]{"six", "num_one", "num_two", "num_three"}, new String[]{"num_three", "num_four", "num_five", "num_six"},
                new String[]{"num_six", "num_seven", "num_eight", "num_nine"}, new String[]{"num_nine", "num_none", "num_zero", "num_delete"});
        tap(app, "1");
        tap(app, "2");
        tap(app, "pwd_close");
        app.settle(1);
        assertFalse(on(app, InputPayActivity.class));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pad).getResultCode());
        assertTrue(events.codes.contains(1048576));
        // The default bus is process-wide, so the subscriber is removed before later steps post
        // more events.
        EventBus.getDefault().unregister(events);

        keypad(app);
        tap(app, "forget_deal_pwd");
        assertNotNull(fragment(app, CardVerifyFragment.class));
        // back() leaves the identity check, so the keypad can be opened again from the host.
        app.back();

        pad = keypad(app);
        // Delete removes the 1, leaving 9 3 5 7 9 0; the sixth digit finishes entry without a
        // confirm tap and gives the md5 of "935790".
        for (String d : new String[]{"9", "1", "num_delete", "3", "5", "7", "9", "0"}) tap(app, d);
        app.settle(1);
        assertFalse(on(app, InputPayActivity.class));
        assertEquals(4097, shadowOf(pad).getResultCode());
        assertEquals(CommonUtils.md5("935790"), shadowOf(pad).getResultIntent().getStringExtra("password"));
    }

    /** With a trade password the provider opens the keypad, without one the prompt that leads to the identity check. */
    @Test
    public void payProviderOpensTheKeypadOrThePromptToSetAPassword() {
        signIn("13644000402");
        AppDriver app = host();
        IPayProvider provider = (IPayProvider) ARouter.getInstance().build("/pay/provider").navigation();
        provider.payWithResult((AppCompatActivity) app.current(), true, 1007);
        app.settle(1);
        assertTrue(on(app, InputPayActivity.class));
        // Closes the keypad so the next opener starts from the host page.
        app.back();
        app.settle(1);

        provider.payWithResult((AppCompatActivity) app.current(), false, 1007);
        app.settle(1);
        assertNotNull(app.find("未设置交易密码，是否要去设置"));
        tap(app, "tv_confirm");
        app.settle(1);
        CardVerifyFragment check = fragment(app, CardVerifyFragment.class);
        assertNotNull(check);
        // The identity check gets the same arguments that PayPasswordPagesTest passes when it
        // opens the set-password flow directly.
        assertEquals("formPaySetPassw", check.getArguments().getString("jumpFromWhere"));
        assertFalse(check.getArguments().getBoolean("hasPwd"));
    }
}
