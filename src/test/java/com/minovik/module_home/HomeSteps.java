/*
 * Shared seeding and polling helpers for the home tests. Data steps call the app's repositories
 * directly and unwrap each reply with ok(), which blocks and fails the test on a false status.
 * certified builds on signIn and payer builds on certified, so each step assumes the ones before
 * it have run. launch() starts the app only after that state exists, and until() and text() let
 * tests wait for screens and read them without failing early.
 */
package com.minovik.module_home;

import static org.junit.Assert.assertTrue;

import com.calnotra.lib_pay.net.api.PayRepository;
import com.google.gson.Gson;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;
import com.minovik.module_crowd.bean.FarmerBuyModelVo;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_mine.repository.MineRepository;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/** Steps the module_home tests share; the data steps go through the app's own repositories as its screens do. */
abstract class HomeSteps extends AppTest {
    static final String NAME = "李四", TRADE_PWD = "246810";

    /**
     * Blocks for the first emission, asserts its status with the error code and message as the
     * failure text, and returns the detail.
     */
    static <T> T ok(Observable<RxResponse<T>> call) {
        RxResponse<T> r = call.blockingFirst();
        assertTrue(r.errorCode + " " + r.errorMessage, r.status);
        return r.detail;
    }

    /** A valid resident ID of this phone's own (born 1990-03-<digits 7-8>, sequence <last 3 digits>), with its check character. */
    static String idNo(String phone) {
        // Phone digits 7 to 11 complete the 17-digit body; for 13900818001 the body is
        // 11010519900318001.
        String s = "110105199003" + phone.substring(6);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // The weighted sum mod 11 indexes the check table: for the body above the products sum to
        // 185, 185 % 11 = 9, and index 9 of the table is '3'.
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return s + "10X98765432".charAt(sum % 11);
    }

    /** Signs in and passes the real-name check (IdentityCardFragment's call). */
    static void certified(String phone) {
        signIn(phone);
        ok(MineRepository.getInstance().certifyIdentity(NAME, idNo(phone)));
    }

    /** Certified, card bound, trade password set and the balance topped up (the wallet screens' calls). */
    static void payer(String phone, String balance) {
        certified(phone);
        // An 8-digit prefix plus the phone's last 8 digits gives a 16-digit card number unique to
        // each test phone.
        String card = "62220200" + phone.substring(3);
        String bank = ok(MineRepository.getInstance().getBankList()).get(0).bankChineseName;
        // Binding takes two calls: the pre-bind returns unique_code, which the confirm call needs
        // together with the SMS code the backend last sent to this phone.
        String unique = ok(MineRepository.getInstance().preBindBankCard(card, idNo(phone), NAME, phone)).unique_code;
        ok(MineRepository.getInstance().confirmBindBankCard(unique, backend().lastSmsCode(phone), card, bank, "北京市朝阳支行", NAME, phone));
        // A new code is requested first, so lastSmsCode now returns the trade-password code and
        // not the bank-binding one.
        ok(CommonLoader.getInstance().getVerifyCode(phone, "APP_UPDATE_TRADE_PASSWORD", null, null, null));
        ok(PayRepository.getInstance().updateAllPwd(CommonUtils.md5(TRADE_PWD), backend().lastSmsCode(phone), "", "TRADE_PWD"));
        // The recharge only creates an order, and the balance is topped up by marking that order
        // paid on the backend.
        assertTrue(backend().markPaid(ok(MineRepository.getInstance().recharge(balance, "baofu", "android")).orderNo));
    }

    /** A farmer's commodity on the shelf with a normal promotion of the given stock (PublishGoodsFm, DefaultPromotionFm). */
    static long promotedCommodity(String name, int stock) {
        FarmerCommodityVo vo = new FarmerCommodityVo();
        vo.commodityName = name;
        vo.commodityTypeList = Collections.singletonList("10101");
        vo.headImg = "http://127.0.0.1/files/head.png";
        vo.commodityImg = "http://127.0.0.1/files/a.png";
        FarmerCommodityVo.FarmerCommoditySpecVoListBean spec = new FarmerCommodityVo.FarmerCommoditySpecVoListBean();
        spec.specName = "5斤装";
        spec.specPrice = "39.90";
        vo.farmerCommoditySpecVoList = Collections.singletonList(spec);
        // The sales window opened a minute ago and closes 30 days from now, both given as
        // millisecond strings.
        vo.startTime = (System.currentTimeMillis() - 60_000) + "";
        vo.endTime = (System.currentTimeMillis() + 86_400_000L * 30) + "";
        vo.saleChannelTypeList = Collections.singletonList("DROP_SHIPPING");
        vo.warehouseList = Arrays.asList("1");
        long id = ok(CrowdApiClient.getInstance().addCommodity(new Gson().toJson(vo))).commodityId;
        FarmerBuyModelVo config = new FarmerBuyModelVo();
        config.commodityId = id + "";
        // The promotion needs the spec id the backend assigned, so the commodity detail is fetched
        // back after adding it.
        config.commoditySpecId = Integer.parseInt(ok(CrowdApiClient.getInstance().getCommodityDetail(id))
                .farmerCommodityDTO.farmerCommoditySpecDTOList.get(0).specId);
        config.saleChannelType = "DROP_SHIPPING";
        config.promotionWayType = "NORMAL";
        config.stock = stock;
        FarmerBuyModelConfigDTOListBean model = new FarmerBuyModelConfigDTOListBean();
        // These two numbers drive the tests' sums: each unit sells for 29.90, and 4.90 of that is
        // commission.
        model.promotionPrice = 29.90;
        model.commission = 4.90;
        config.farmerBuyModelConfigVoList = Collections.singletonList(model);
        ok(CrowdApiClient.getInstance().getPromoteConfig(new Gson().toJson(config)));
        return id;
    }

    /** The app from its launch intent (privacy already accepted), on the main screen's first tab. */
    static AppDriver launch() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        return new AppDriver().launch().settle(2);
    }

    static AppDriver until(AppDriver app, BooleanSupplier done) {
        // Polls at most 50 times, settling 0.2 each time, and returns without failing, so a
        // timeout surfaces in the caller's following assertions.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(0.2);
        return app;
    }

    static String text(AppDriver app, String id) {
        android.view.View v = app.find(id);
        // Null when the id is not found or the view is not a TextView.
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }
}
