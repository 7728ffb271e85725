/*
 * Shared setup for the promotion tests, built on PaySteps. farmer() turns a user into a farmer by
 * a paid deposit. goods() posts one commodity through the app's API client and returns its id.
 * overview() opens the scheme overview route for that id, and promote() and pickTime() drive the
 * screens behind it. pickTime finds its wheels by walking the picker's view tree from the confirm
 * button's root.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.calnotra.lib_pay.PaySteps;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.minovik.dcfarm.AppDriver;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.FarmerCommodityVo;

import java.util.ArrayList;
import java.util.Collections;

/** Steps of the promotion tests: a farmer's goods on the shelf, the scheme overview and its ways, the hour pickers. */
abstract class PromotionSteps extends PaySteps {
    /**
     * One hour in milliseconds, the unit of every goods time offset.
     */
    static final long HOUR = 3_600_000L;

    /** The settlement approved and its deposit paid: the user is a farmer. */
    static void farmer(String phone) {
        depositPaid(phone);
    }

    /** Goods on the shelf for DROP_SHIPPING (started an hour ago, ending in 30 days), added through the app's client. */
    static long goods(String name) {
        FarmerCommodityVo vo = new FarmerCommodityVo();
        vo.commodityName = name;
        // One category, one spec priced 50.00 and one channel; the config tests rely on the single
        // spec and its price.
        vo.commodityTypeList = new ArrayList<>(Collections.singletonList("10201"));
        vo.commodityTypeName = "苹果";
        vo.headImg = "http://127.0.0.1/img/head.jpg";
        vo.commodityImg = "http://127.0.0.1/img/goods.jpg";
        FarmerCommodityVo.FarmerCommoditySpecVoListBean spec = new FarmerCommodityVo.FarmerCommoditySpecVoListBean();
        spec.specName = "10斤装";
        spec.specPrice = "50.00";
        vo.farmerCommoditySpecVoList = new ArrayList<>(Collections.singletonList(spec));
        long now = System.currentTimeMillis();
        // Times are sent as millisecond strings, starting an hour back so the goods are already on
        // sale.
        vo.startTime = String.valueOf(now - HOUR);
        vo.endTime = String.valueOf(now + 30 * 24 * HOUR);
        vo.saleChannelTypeList = new ArrayList<>(Collections.singletonList("DROP_SHIPPING"));
        vo.warehouseList = new ArrayList<>();
        // The client takes the commodity as a JSON string, built here with Gson.
        return ok(CrowdApiClient.getInstance().addCommodity(new Gson().toJson(vo))).commodityId;
    }

    /** The promotion scheme overview of these goods, as the goods list opens it. */
    static AppDriver overview(long commodityId) {
        return open(fragment("/crowd/ConfigPromotionSchemeFm").withString("crowdHomeBusType", "DROP_SHIPPING")
                .withLong("commodityMainId", commodityId));
    }

    /** Taps "promote now" of a way in the overview and waits for its screen to load. */
    static void promote(AppDriver app, String wayName) {
        View button = inRow(app, wayName, "config_modify");
        // On failure, the message includes the screen dump, to show which ways were listed.
        assertNotNull(wayName + " on\n" + app.screen(), button);
        click(app, button);
        app.settle(2);
    }

    /** Picks a time in the hour picker: as it opens, or later (the first of hour, day, month, year that can move on). */
    static void pickTime(AppDriver app, String field, boolean later) {
        tap(app, field);
        if (later) {
            // Tries the wheels from index 3 down to 0; a wheel that cannot advance keeps its item,
            // so the loop moves on until one advances.
            for (int i = 3; i >= 0; i--) {
                // Reaching the root through the confirm button collects only the picker's own
                // wheels.
                WheelView w = wheel(app.find("确定").getRootView(), i);
                int was = w.getCurrentItem();
                w.setCurrentItem(was + 1);
                if (w.getCurrentItem() != was) break;
            }
        }
        tap(app, "确定");
    }

    private static WheelView wheel(View root, int index) {
        java.util.List<WheelView> all = new ArrayList<>();
        wheels(root, all);
        // Indexes follow the depth-first order of the view tree; an index past the wheels found
        // throws.
        return all.get(index);
    }

    private static void wheels(View v, java.util.List<WheelView> out) {
        // Parents are added before their children, so the wheels keep their tree order.
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
