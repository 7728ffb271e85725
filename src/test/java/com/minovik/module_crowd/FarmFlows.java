/*
 * Shared helpers for the Farm tab tests, in two halves. The setup half builds beans, serialises
 * them with Gson and sends them through CrowdApiClient as the signed-in user. It blocks on the
 * first response and throws when its status is false, so a farmer must be signed in first. The UI
 * half launches the app onto the Farm tab and walks fragments breadth-first. It also finds shown
 * views by id name or text, clicks through to the nearest clickable parent and polls the driver
 * until a check holds.
 */
package com.minovik.module_crowd;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Helpers of the Farm tab tests: a farmer, goods made through the app's own client, the Farm tab opened from the start. */
abstract class FarmFlows extends AppTest {

    /**
     * One hour in milliseconds; every time is an offset from now, so a negative start means goods
     * already on sale and a negative end means goods already ended.
     */
    static final long HOUR = 3_600_000L;

    /** Signs in, has the settlement approved and its deposit paid (the user becomes a farmer) and signs in again for the farmer flag. */
    static void farmer(String phone) {
        signIn(phone);
        depositPaid(phone);
        signIn(phone);
    }

    /** A draft as the publish form keeps it, times relative to now. */
    static FarmerCommodityVo draft(String name, long startFromNow, long endFromNow) {
        FarmerCommodityVo vo = new FarmerCommodityVo();
        vo.commodityName = name;
        vo.commodityTypeList = new ArrayList<>(Collections.singletonList("10201"));
        vo.commodityTypeName = "苹果";
        vo.headImg = "http://127.0.0.1/img/head-" + name + ".jpg";
        vo.commodityImg = "http://127.0.0.1/img/goods-" + name + ".jpg";
        // Detail images and warehouses are empty lists rather than null, so they serialise as
        // empty JSON arrays.
        vo.commodityDetailList = new ArrayList<>();
        FarmerCommodityVo.FarmerCommoditySpecVoListBean spec = new FarmerCommodityVo.FarmerCommoditySpecVoListBean();
        spec.specName = "5斤装";
        spec.specPrice = "39.90";
        vo.farmerCommoditySpecVoList = new ArrayList<>(Collections.singletonList(spec));
        long now = System.currentTimeMillis();
        // Times go as epoch-millisecond strings: with now at 1,000,000,000 and startFromNow of
        // -HOUR, startTime is "996400000".
        vo.startTime = String.valueOf(now + startFromNow);
        vo.endTime = String.valueOf(now + endFromNow);
        vo.warehouseList = new ArrayList<>();
        return vo;
    }

    /** Adds goods of the signed-in farmer through the app's client; returns the commodity id. */
    static long addGoods(String name, String channel, long startFromNow, long endFromNow) {
        FarmerCommodityVo vo = draft(name, startFromNow, endFromNow);
        // The sale channel is set only here, so a plain draft carries none; it goes as a
        // one-element list such as DROP_SHIPPING.
        vo.saleChannelTypeList = new ArrayList<>(Arrays.asList(channel));
        RxResponse<PublishGoodsAddBean> r = CrowdApiClient.getInstance().addCommodity(new Gson().toJson(vo)).blockingFirst();
        // A rejected add throws with the backend's code and message, so a setup failure shows up
        // before any UI step runs.
        if (!r.status) throw new IllegalStateException(r.errorCode + " " + r.errorMessage);
        return r.detail.commodityId;
    }

    static <T> T ok(io.reactivex.Observable<RxResponse<T>> call) {
        // blockingFirst waits for the first emission only; a false status throws, otherwise the
        // detail is returned as is.
        RxResponse<T> r = call.blockingFirst();
        if (!r.status) throw new IllegalStateException(r.errorCode + " " + r.errorMessage);
        return r.detail;
    }

    static String specId(long goods) {
        // Takes the first spec only, which is the single spec every draft carries.
        return ok(CrowdApiClient.getInstance().getCommodityDetail(goods)).farmerCommodityDTO.farmerCommoditySpecDTOList.get(0).specId;
    }

    /** Saves a promotion of on-shelf goods through the app's client, as the configuration pages send it. */
    static void configure(long goods, String way, double price, double commission, int count, double fee, int stock) {
        com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean model = new com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean();
        model.promotionPrice = price;
        model.commission = commission;
        model.promotionCount = count;
        model.promotionFee = fee;
        com.minovik.module_crowd.bean.FarmerBuyModelVo vo = new com.minovik.module_crowd.bean.FarmerBuyModelVo();
        vo.commodityId = String.valueOf(goods);
        // The spec id comes back as a string and is parsed to int, which throws
        // NumberFormatException if it is not numeric.
        vo.commoditySpecId = Integer.parseInt(specId(goods));
        vo.promotionWayType = way;
        vo.saleChannelType = "DROP_SHIPPING";
        vo.stock = stock;
        // Each call sends one configuration; sending the same way twice gives a second record,
        // which the detail test relies on for NORMAL.
        vo.farmerBuyModelConfigVoList = Collections.singletonList(model);
        ok(CrowdApiClient.getInstance().getPromoteConfig(new Gson().toJson(vo)));
    }

    /** Moves the end time of saved goods, as the edit form sends it. */
    static void moveEnd(long goods, long endFromNow) {
        com.minovik.module_crowd.bean.FarmerEditCommodityVo vo = new com.minovik.module_crowd.bean.FarmerEditCommodityVo();
        vo.commodityMainId = goods;
        // The new end is counted from now at the moment of the call, not from the goods' old end.
        vo.endTime = String.valueOf(System.currentTimeMillis() + endFromNow);
        ok(CrowdApiClient.getInstance().editCommodity(new Gson().toJson(vo)));
    }

    /** The program's start with the privacy dialog already agreed, then the Farm tab. */
    static AppDriver openFarmTab() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(2);
        // The tab is tapped by its id name, and two seconds of settling let its lists load before
        // the driver is returned.
        app.tap("navigation_crowd");
        app.settle(2);
        return app;
    }

    /** The added fragment of this class in the current activity (nested ones too), or null. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(AppDriver app, Class<T> type) {
        Activity a = app.current();
        if (!(a instanceof FragmentActivity)) return null;
        // A copy of the manager's list serves as the queue, so removing from it leaves the manager
        // untouched; nested managers are appended, making the search breadth-first.
        List<Fragment> todo = new ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            // Null entries and fragments no longer added are skipped, so a removed screen is never
            // returned or searched.
            if (f == null || !f.isAdded()) continue;
            if (type.isInstance(f)) return (T) f;
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** All shown views under root with this id name or text. */
    static List<View> all(View root, String idOrText) {
        List<View> out = new ArrayList<>();
        collect(root, idOrText, out);
        return out;
    }

    private static void collect(View v, String key, List<View> out) {
        // A view that is INVISIBLE or GONE ends the descent, so its whole subtree is skipped even
        // if children are marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // A view matches by its id name or by text exactly equal to the key; contentEquals
        // compares the characters of any CharSequence.
        if (key.equals(AppDriver.idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) out.add(v);
        if (v instanceof ViewGroup) {
            // Children are visited depth-first in order, so in returns the first match in that
            // pre-order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, out);
        }
    }

    static View in(View root, String idOrText) {
        List<View> l = all(root, idOrText);
        return l.isEmpty() ? null : l.get(0);
    }

    static String text(View root, String id) {
        View v = in(root, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Clicks a view as a finger would (its nearest clickable parent) and lets the app settle. */
    static void click(AppDriver app, View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        app.settle(1);
    }

    static String toast() {
        // Only the newest toast is read; an older one shown during the same step is not seen.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits (real and looper time) until the check holds, at most the given seconds. */
    static boolean waitFor(AppDriver app, double seconds, java.util.function.BooleanSupplier check) {
        // Checks seconds times 5 times with 0.2 seconds of settling between: 3 seconds gives 15
        // checks, plus a last check after the loop so the final settle counts.
        for (int i = 0; i < seconds * 5; i++) {
            if (check.getAsBoolean()) return true;
            app.settle(0.2);
        }
        return check.getAsBoolean();
    }
}
