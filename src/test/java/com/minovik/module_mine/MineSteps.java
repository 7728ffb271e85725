/*
 * Helpers shared by the Account tab's tests, in two groups. Screen steps start the app through
 * AppDriver, tap, read views, open routes and return the intents of opened pages. Set-up steps
 * call the app's repositories directly and block on their first answer, unwrapped by ok(...), so
 * accounts are prepared without the screens. wallet(...) chains the set-up in the order it needs:
 * sign-in, certification, card, trade password, then a top-up.
 */
package com.minovik.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnotra.lib_pay.net.api.PayRepository;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_mine.bean.Recharge;
import com.minovik.module_mine.repository.MineRepository;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Steps shared by the Account tab's tests: the app from its start, pages by route, and account set-up through the app's services. */
abstract class MineSteps extends AppTest {

    /** Signs in and starts the app from its launch intent (privacy already accepted). */
    static AppDriver start(String phone) {
        Hawk.put("IS_FIRST_INSTALL", "true");
        if (phone != null) signIn(phone);
        return new AppDriver().launch().settle(2);
    }

    /** The Account tab, reached by its bottom navigation item. */
    static AppDriver accountTab(String phone) {
        AppDriver app = start(phone);
        app.tap("navigation_mine");
        return app.settle(1.5);
    }

    /** The Account tab's fragment in MainActivity. */
    static MineFragment accountFragment(AppDriver app) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        // An activity without a MineFragment among its fragments fails here rather than returning
        // null.
        throw new AssertionError("no Account tab");
    }

    /** Opens a page by its route as the program does: in SingleFragmentActivity under FragmentPath; extras as key, value pairs. */
    static void open(AppDriver app, String fragmentPath, String... extras) {
        Postcard card = ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", fragmentPath);
        // Extras go in pairs; an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) card.withString(extras[i], extras[i + 1]);
        card.navigation();
        app.settle(1.5);
    }

    /** The fragment shown by the current activity. */
    static Fragment page(AppDriver app) {
        // The container id is looked up by name in the current activity's package at run time.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(
                app.current().getResources().getIdentifier("container", "id", app.current().getPackageName()));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(AppDriver app, String id) {
        return ((android.widget.TextView) app.find(id)).getText().toString();
    }

    /** Taps a control by its word (or id) as a user would, goes back from the page it opened and returns that page's intent. */
    static Intent opened(AppDriver app, String word) {
        Activity from = app.current();
        // Fails both when nothing answered the tap and when the tap stayed on the same activity,
        // as with a dialog or a toast.
        if (!app.tap(word) || app.current() == from) throw new AssertionError("no page opened by " + word);
        Intent started = app.current().getIntent();
        app.back();
        return started;
    }

    /** Pulls the list down as a finger would. */
    static void pull(AppDriver app, View layout) {
        long t = SystemClock.uptimeMillis();
        // Starts one pixel right of the middle at y 10 and moves down in 60-pixel steps to 900,
        // each step later in event time, lifting at 1000 ms.
        float x = layout.getWidth() / 2f + 1;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 900; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        app.settle(2);
    }

    /** A valid 18-character resident ID of this phone's own (check character by ISO 7064 MOD 11-2). */
    static String idNo(String phone) {
        Calendar c = Calendar.getInstance();
        c.set(1960, 0, 1);
        // Days after 1 January 1960 come from phone digits 5-6 and 9-10: for 13900410001 that is
        // 41 × 100 + 1 = 4101, which lands on 25 March 1971. At most 9999 days are added, so an
        // 11-digit phone always gets a real, past birth date.
        c.add(Calendar.DAY_OF_YEAR, Integer.parseInt(phone.substring(5, 7)) * 100 + Integer.parseInt(phone.substring(9)));
        // For 13900410001 the 17 digits are 33004119710325001: "33", "0041", the date, then "001".
        String s = String.format("33%3$s%1$tY%1$tm%1$td%2$s", c, phone.substring(8), phone.substring(3, 7));
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        // The weighted sum modulo 11 picks the check character from this table, the same table
        // BackendServer.validId checks against.
        return s + "10X98765432".charAt(sum % 11);
    }

    static <T> T ok(RxResponse<T> r) {
        // A refused call fails the test at once with the backend's error code and message, instead
        // of yielding a null detail.
        if (!r.status) throw new IllegalStateException(r.errorCode + " " + r.errorMessage);
        return r.detail;
    }

    /** Real-name certification of the signed-in user. */
    static void certify(String phone, String name) {
        ok(MineRepository.getInstance().certifyIdentity(name, idNo(phone)).blockingFirst());
    }

    /** Binds a bank card (BaoFu pre-bind, SMS code, confirm) for the certified user. */
    static void bindCard(String phone, String name, String cardNo) {
        // The pre-bind returns the serial that the confirmation needs, and the SMS code it
        // triggered is read back from the backend for this phone.
        String unique = ok(MineRepository.getInstance().preBindBankCard(cardNo, idNo(phone), name, phone).blockingFirst()).unique_code;
        ok(MineRepository.getInstance().confirmBindBankCard(unique, backend().lastSmsCode(phone), cardNo, "中国工商银行",
                "北京市北京市朝阳支行", name, phone).blockingFirst());
    }

    /** Sets the trade password (by SMS code). */
    static void setTradePassword(String phone, String pwd) {
        ok(CommonLoader.getInstance().getVerifyCode(phone, "APP_UPDATE_TRADE_PASSWORD", null, null, null).blockingFirst());
        // The password is hashed with md5 before it is sent, and the code just requested is read
        // back, so the request has to come first.
        ok(PayRepository.getInstance().updateAllPwd(CommonUtils.md5(pwd), backend().lastSmsCode(phone), null, "TRADE_PWD").blockingFirst());
    }

    /** A paid top-up: the order, then the bank's confirmation. */
    static void topUp(String amount) {
        Recharge r = ok(MineRepository.getInstance().recharge(amount, "baofu", "android").blockingFirst());
        // The order stays unpaid until markPaid confirms it, so the balance grows only after this
        // second step.
        backend().markPaid(r.orderNo);
    }

    /** A certified user with a bound card, a trade password and a balance. */
    static void wallet(String phone, String name, String balance) {
        signIn(phone);
        certify(phone, name);
        // A 16-digit card number from the phone: 13900410001 gives 6222020000410001, whose last
        // four digits, 0001, the withdrawal screens show.
        bindCard(phone, name, "62220200" + phone.substring(3));
        setTradePassword(phone, "135790");
        if (balance != null) topUp(balance);
    }
}
