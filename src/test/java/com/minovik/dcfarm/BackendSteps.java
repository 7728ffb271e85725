/*
 * Helpers that build users stage by stage through the app's repositories. A payer is signed in,
 * certified, has a bound card and a trade password, and is then topped up; a farmer is signed in
 * with the deposit paid. Every stage that needs an SMS code reads it from the backend right after
 * the request that sent it, so the order of calls inside each helper matters. ok and fail turn a
 * blocking call into its detail or its error code, and until polls while main-looper callbacks
 * run.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnotra.lib_pay.net.api.PayRepository;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_mine.bean.UserInfo;
import com.minovik.module_mine.repository.MineRepository;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/** Steps the backend tests share, each made through the app's own repositories as its screens make them. */
abstract class BackendSteps extends AppTest {
    /**
     * NAME is used for both certification and card binding, so the card holder matches the
     * certified name; TRADE_PWD is only ever sent as its md5.
     */
    static final String NAME = "张三", TRADE_PWD = "135790";

    /** Lets the app's callbacks run (main looper) until the condition holds. */
    static void until(Callable<Boolean> done) throws Exception {
        // At most 400 rounds of idle plus 25 ms, about ten seconds in all; the condition is
        // checked before each round, so one that already holds costs nothing.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Still false after the last round fails the test.
        assertTrue(done.call());
    }

    /** The detail of a call that must succeed. */
    static <T> T ok(Observable<RxResponse<T>> call) {
        RxResponse<T> r = call.blockingFirst();
        // The failure message carries the backend's code and message.
        assertTrue(r.errorCode + " " + r.errorMessage, r.status);
        return r.detail;
    }

    /** The error code of a call that must fail. */
    static String fail(Observable<? extends RxResponse> call) {
        // Takes a raw RxResponse, so a call with any detail type fits.
        RxResponse r = call.blockingFirst();
        assertTrue("expected an error", !r.status);
        return r.errorCode;
    }

    /** A valid resident ID of this phone's own (sequence = the phone's last three digits), with its check character. */
    static String idNo(String phone) {
        // Fourteen fixed characters plus the phone's characters from index 8 make the 17 weighted
        // digits; an 11-digit phone adds its last three, and a phone of 8 characters or fewer
        // makes substring throw.
        String s = "11010519910101" + phone.substring(8);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        // The weighted sum mod 11 indexes the check string: a remainder of 0 picks '1' and a
        // remainder of 2 picks 'X'.
        return s + "10X98765432".charAt(sum % 11);
    }

    static UserInfo userInfo() {
        return ok(MineRepository.getInstance().getUserInfo());
    }

    /** Signs in and passes the real-name certification (IdentityCardFragment). */
    static UserBean certified(String phone) {
        UserBean user = signIn(phone);
        // Uses the same idNo as bindCard, so the certified identity and the card holder agree.
        ok(MineRepository.getInstance().certifyIdentity(NAME, idNo(phone)));
        return user;
    }

    /** BindBankFragment: pre-binding sends a code to the card's phone, confirming with it binds the card. */
    static void bindCard(String phone, String cardNo) {
        // The first bank in the list is taken whatever the card number is.
        String bank = ok(MineRepository.getInstance().getBankList()).get(0).bankChineseName;
        String unique = ok(MineRepository.getInstance().preBindBankCard(cardNo, idNo(phone), NAME, phone)).unique_code;
        // The code read here is the one preBindBankCard just sent, and unique_code ties the
        // confirmation to that pre-binding.
        ok(MineRepository.getInstance().confirmBindBankCard(unique, backend().lastSmsCode(phone), cardNo, bank, "北京市北京市朝阳支行", NAME, phone));
    }

    /** DealPwdFragment after SMSVerifyFragment: a first trade password set with an SMS code. */
    static void setTradePassword(String phone) {
        // Requested right before the update, so lastSmsCode returns this code and not the sign-in
        // one.
        ok(CommonLoader.getInstance().getVerifyCode(phone, "APP_UPDATE_TRADE_PASSWORD", null, null, null));
        ok(PayRepository.getInstance().updateAllPwd(CommonUtils.md5(TRADE_PWD), backend().lastSmsCode(phone), "", "TRADE_PWD"));
    }

    /** RechargeFragment: a BaoFu top-up order, set paid by the test's own call. */
    static String topUp(String amount) {
        // The order only counts as paid once markPaid returns true.
        String orderNo = ok(MineRepository.getInstance().recharge(amount, "baofu", "android")).orderNo;
        assertTrue(backend().markPaid(orderNo));
        return orderNo;
    }

    /** Certified, card bound, trade password set and the balance topped up. */
    static UserBean payer(String phone, String balance) {
        UserBean user = certified(phone);
        // Eight fixed digits plus the phone from index 3: 13977000110 gives 6222020077000110.
        bindCard(phone, "62220200" + phone.substring(3));
        setTradePassword(phone);
        topUp(balance);
        // The balance must be written as usableSum formats it, for example "100.00" and not "100".
        assertEquals(balance, userInfo().farmerAccountDataDTO.usableSum);
        return user;
    }

    /** Signs in a user whose settlement deposit is paid (a farmer). */
    static UserBean farmer(String phone) {
        UserBean user = signIn(phone);
        depositPaid(phone);
        return user;
    }

    /** PublishGoodsFm + SellChannelFm: a commodity of leaf category 10101 for DROP_SHIPPING between the given times. */
    static long addCommodity(String name, long start, long end) {
        FarmerCommodityVo vo = new FarmerCommodityVo();
        vo.commodityName = name;
        vo.commodityTypeName = "橙子";
        vo.commodityTypeList = Collections.singletonList("10101");
        vo.headImg = "http://127.0.0.1/files/head.png";
        vo.commodityImg = "http://127.0.0.1/files/a.png";
        vo.commodityDetailList = Collections.singletonList("http://127.0.0.1/files/d.png");
        FarmerCommodityVo.FarmerCommoditySpecVoListBean spec = new FarmerCommodityVo.FarmerCommoditySpecVoListBean();
        spec.specName = "5斤装";
        spec.specPrice = "39.90";
        vo.farmerCommoditySpecVoList = Collections.singletonList(spec);
        // Start and end are sent as the decimal strings of the given longs.
        vo.startTime = start + "";
        vo.endTime = end + "";
        vo.saleChannelTypeList = Collections.singletonList("DROP_SHIPPING");
        vo.warehouseList = Arrays.asList("1", "2");
        // The whole object is sent as one JSON string, and only the new commodityId is kept.
        return ok(CrowdApiClient.getInstance().addCommodity(new Gson().toJson(vo))).commodityId;
    }
}
