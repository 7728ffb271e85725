/*
 * Brings a test user step by step into a paying state through the app's own repository calls, then
 * drives its screens through an AppDriver. Each server call is blocked on and checked by ok, so a
 * failed step stops the test with the server's own error code. The setup steps must run in order:
 * signIn, then certification, card binding and the trade password, and last a paid top-up. SMS
 * codes and captcha answers are read from backend() rather than typed by a user. Screens are
 * opened by ARouter route, and views are looked up in the live view tree by resource id name or by
 * text.
 */
package com.calnotra.lib_pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnotra.lib_pay.net.api.PayRepository;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.module_mine.repository.MineRepository;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/**
 * Steps of the pay and promotion tests: users prepared through the app's own repositories (as its screens make
 * the calls), screens opened by their routes, views found and clicked as a finger would.
 */
public abstract class PaySteps extends AppTest {
    /**
     * The name goes to certification and card binding, and must match on both. The trade password
     * only ever leaves as its md5.
     */
    public static final String NAME = "王小五", TRADE_PWD = "246810";

    /** The detail of a call that must succeed. */
    public static <T> T ok(Observable<RxResponse<T>> call) {
        // blockingFirst waits for the first emission and rethrows an error emission. The assertion
        // message carries the server's error code and message, so a failing setup step shows why
        // it failed.
        RxResponse<T> r = call.blockingFirst();
        assertTrue(r.errorCode + " " + r.errorMessage, r.status);
        return r.detail;
    }

    /** A valid resident ID of this phone's own (sequence = its last three digits), with its check character. */
    public static String idNo(String phone) {
        // An 11-character phone gives its last three digits here, which makes 17 digits. A shorter
        // phone throws, and a longer one yields an ID longer than 18 characters, because the loop
        // reads only 17.
        String s = "51010419850615" + phone.substring(8);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Each of the 17 digits is weighted by its position. A non-digit character would add a
        // wrong value rather than fail.
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        // The weighted sum modulo 11 picks one of eleven check characters. The same phone always
        // gives the same ID, and phones that differ in their last three digits give different IDs.
        return s + "10X98765432".charAt(sum % 11);
    }

    /** Asks an SMS code as the app does (with the image captcha the server wants from the third request) and reads it. */
    public static String smsCode(String phone, String busType) {
        // A fresh key is fetched each time because the backend accepts a captcha only once. Its
        // answer is sent even on the first two requests, so the step works however many codes this
        // phone has already asked for.
        String key = ok(AccountRepository.getInstance().getGraphicVerificationCode()).checkKey;
        ok(CommonLoader.getInstance().getVerifyCode(phone, busType, backend().captchaText(key), key, "IMAGE_CODE"));
        // This reads the newest code sent to this phone, and so depends on the request above
        // having succeeded.
        return backend().lastSmsCode(phone);
    }

    /** Signs in and passes the real-name check. */
    public static UserBean certified(String phone) {
        UserBean user = signIn(phone);
        // The backend rejects a second certification of the same user, so each phone can go
        // through this only once.
        ok(MineRepository.getInstance().certifyIdentity(NAME, idNo(phone)));
        return user;
    }

    /** A first trade password, set with an SMS code as DealPwdFragment does. */
    public static void setTradePassword(String phone) {
        String code = smsCode(phone, "APP_UPDATE_TRADE_PASSWORD");
        // The backend refuses a trade password before certification, so this must follow
        // certified.
        ok(PayRepository.getInstance().updateAllPwd(CommonUtils.md5(TRADE_PWD), code, "", "TRADE_PWD"));
    }

    /** Binds a bank card through BaoFu: pre-binding sends a code to the card's phone, the code confirms it. */
    public static void bindCard(String phone) {
        String bank = ok(MineRepository.getInstance().getBankList()).get(0).bankChineseName;
        // An 11-digit phone leaves 8 digits after index 3, giving a 16-digit card number that
        // differs per phone.
        String card = "62170030" + phone.substring(3);
        String unique = ok(MineRepository.getInstance().preBindBankCard(card, idNo(phone), NAME, phone)).unique_code;
        // Pre-binding makes the backend send a code to this phone, and that code is read back here
        // to confirm. The first bank in the server's list is always used.
        ok(MineRepository.getInstance().confirmBindBankCard(unique, backend().lastSmsCode(phone), card, bank, "成都高新支行", NAME, phone));
    }

    /** A BaoFu top-up order (RechargeFragment); unpaid. */
    public static String rechargeOrder(String amount) {
        // Only the order number is returned. The order stays unpaid until something marks it paid.
        return ok(MineRepository.getInstance().recharge(amount, "baofu", "android")).orderNo;
    }

    /** Certified, card bound, trade password set, and the balance topped up (the test's own call sets it paid). */
    public static UserBean payer(String phone, String balance) {
        UserBean user = certified(phone);
        bindCard(phone);
        setTradePassword(phone);
        // A null balance skips the top-up entirely. The assertion fails if the backend did not
        // mark the new order as paid.
        if (balance != null) assertTrue(backend().markPaid(rechargeOrder(balance)));
        return user;
    }

    /** Opens a route as the app's own code does, in a running app, and lets it settle. */
    public static AppDriver open(Postcard route) {
        // The driver must exist before navigation: the start is only recorded, and settle's follow
        // then builds and resumes the activity.
        AppDriver app = new AppDriver();
        route.navigation();
        app.settle(2);
        return app;
    }

    /**
     * Opens the single-fragment host activity, which is given the fragment's route path as an
     * extra.
     */
    public static Postcard fragment(String path) {
        return ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", path);
    }

    public static String text(AppDriver app, String id) {
        View v = app.find(id);
        // Null when no such view is shown, or when the match is not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A view with this id name or text under root (shown or not), or null. */
    public static View in(View root, String idOrText) {
        // Searches depth first with the root before its children, and accepts hidden views. Unlike
        // AppDriver.find, it does not prefer id matches over text: the first match in tree order
        // wins.
        if (idOrText.equals(AppDriver.idName(root))
                || (root instanceof TextView && idOrText.contentEquals(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = in(((ViewGroup) root).getChildAt(i), idOrText);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** All views with this id name or text under root. */
    public static List<View> all(View root, String idOrText) {
        List<View> out = new ArrayList<>();
        if (idOrText.equals(AppDriver.idName(root))
                || (root instanceof TextView && idOrText.contentEquals(((TextView) root).getText()))) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), idOrText));
        }
        return out;
    }

    /** The added fragment of this class in the current activity (nested ones too), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(AppDriver app, Class<T> type) {
        if (!(app.current() instanceof FragmentActivity)) return null;
        // Searches breadth first over a copy of the list, which is extended with each fragment's
        // children as it goes. Null or detached fragments are skipped together with their
        // children.
        List<Fragment> todo = new ArrayList<>(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (f == null || !f.isAdded()) continue;
            if (type.isInstance(f)) return (T) f;
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The view with id `id` in the list row that shows `rowText`. */
    public static View inRow(AppDriver app, String rowText, String id) {
        // If the row text is not shown, v is null and the loop returns null. The search climbs
        // from the text to ever wider ancestors, so a row without that id lets the search reach
        // the whole list and return the view from another row.
        View v = app.find(rowText);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View hit = in(p, id);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Clicks as a finger would (the nearest clickable parent) and lets the app settle. */
    public static void click(AppDriver app, View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        app.settle(1);
    }

    public static void tap(AppDriver app, String idOrText) {
        // The failure message includes the whole screen dump, so a missing view shows what was
        // there instead.
        assertTrue("no " + idOrText + " on\n" + app.screen(), app.tap(idOrText));
    }

    public static String toast() {
        // This is the latest toast of the whole run, not necessarily one still on screen, and null
        // if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets time pass until the check holds (at most the given seconds); returns whether it does. */
    public static boolean waitFor(AppDriver app, double seconds, BooleanSupplier check) {
        // Polls every 0.2 s, so 3 seconds gives at most 15 settles. The check runs once more after
        // the loop to give the result.
        for (int i = 0; i < seconds * 5 && !check.getAsBoolean(); i++) app.settle(0.2);
        return check.getAsBoolean();
    }

    /** Whether the Alipay SDK has answered the app's payment with a failure (the served SDK answers 4000 here: unpaid). */
    public static boolean alipayAnsweredUnpaid() {
        // Scans the log lines tagged PayUtils for the failure message that the app writes when the
        // payment answer is a failure.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayUtils")) if ("支付失败".equals(item.msg)) return true;
        return false;
    }

    public static boolean on(AppDriver app, Class<? extends Activity> type) {
        // False when no activity is open.
        return type.isInstance(app.current());
    }
}
