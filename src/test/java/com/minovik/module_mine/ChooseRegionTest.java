/*
 * Opens each picker by its ARouter route and checks what it hands back. The list picker updates
 * the personal-information address and stores it in Hawk. The located list picker posts the
 * located area on the EventBus. The wheel pickers finish with a result code and a result intent.
 * Location is faked through Robolectric's LocationManager shadow after granting location
 * permissions, and an Events subscriber records the bus posts.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.module_mine.bean.Region;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The region pickers (list with location, wheel) and the string wheel, each opened by its route. */
public class ChooseRegionTest extends MineSteps {

    /**
     * Subscriber for a single test; it sees only posts made while it is registered, so it is
     * registered before the picker opens.
     */
    public static class Events {
        ValueHolder last;

        @Subscribe
        public void on(ValueHolder event) {
            // Keeps the latest event with code 2 or 3145728 and ignores all others.
            if (event.getCode() == 2 || event.getCode() == 3145728) last = event;
        }
    }

    private static boolean located(AppDriver app) {
        return app.find("address_detail") != null && text(app, "address_detail").startsWith("当前定位");
    }

    @Test
    public void regionsAreChosenLevelByLevelForPersonalInformation() {
        AppDriver app = accountTab("13900580001");
        app.tap("iv_avatar");
        open(app, "/mine/ChooseAddressFragment");
        assertEquals("选择地区", text(app, "tv_title"));
        app.tap("北京市"); // province
        app.tap("iv_back"); // up to the provinces again
        assertEquals(View.VISIBLE, app.find("province").getVisibility());
        app.tap("北京市");
        // 北京市 appears at both the province and the city level, so after reopening it is tapped
        // twice.
        app.tap("北京市"); // city
        app.tap("朝阳区");
        app.settle(1);
        assertTrue(app.current().getIntent().getStringExtra("FragmentPath").endsWith("PersonInfoFragment"));
        // Province, city and area names are joined with no separator.
        assertEquals("北京市北京市朝阳区", text(app, "tv_address"));
        assertEquals("北京市北京市朝阳区", Hawk.get("address_provincecityarea"));
    }

    @Test
    public void theLocatedAreaGoesBackToTheSettlementForm() {
        AppDriver app = start("13900580002");
        Context context = RuntimeEnvironment.getApplication();
        // Permissions are granted and the GPS provider enabled before navigating, so the picker
        // can locate as soon as it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Events events = new Events();
        EventBusHelper.register(events);
        ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", "/mine/ChooseAddressFragment")
                .withString("jumpToWhere", "/home/FarmSettlementApplyFm").withBoolean("isLocation", true).navigation();
        // the GPS reports the phone's place; if the location SDK answered first without a fix, 重新定位 asks again
        for (int i = 0; i < 100 && !located(app); i++) {
            // A new fix with current times is sent on every pass, at most 100 passes of 0.1, so a
            // listener that registers late still receives one.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.96);
            fix.setLongitude(116.30);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(fix);
            app.settle(0.1);
            // On the failure text the toast is checked and refresh is clicked directly, and the
            // loop goes on feeding fixes.
            if (app.find("address_detail") != null && text(app, "address_detail").equals("获取定位信息失败")) {
                assertEquals("获取定位信息失败，您可以手动选择区域！", toast());
                app.find("address_refresh").performClick();
            }
        }
        assertEquals("当前定位：北京市北京市海淀区", text(app, "address_detail"));
        // Tapping the located row posts the area and returns; unregistering afterwards keeps
        // events.last fixed for the checks.
        app.tap("address_layout");
        EventBusHelper.unregister(events);
        assertEquals(3145728, events.last.getCode());
        Map<?, ?> area = (Map<?, ?>) events.last.getValue();
        assertEquals("海淀区", area.get("area"));
        // The area map carries both the name and the id, under the keys read here.
        assertEquals("5", area.get("AREA_ID"));
        assertTrue(app.current().getClass().getName().endsWith("MainActivity"));
    }

    @Test
    public void wheelPickersReturnTheirChoice() {
        AppDriver app = start("13900590001");
        ARouter.getInstance().build("/mine/ChooseRegionActivity").navigation();
        app.settle(1);
        Activity picker = app.current();
        app.tap("confirm"); // no type: nothing is returned
        assertSame(picker, app.current());
        app.tap("cancel");

        ARouter.getInstance().build("/mine/ChooseRegionActivity").withInt("id", 2).withString("type", "city").navigation();
        app.settle(1);
        picker = app.current();
        app.tap("confirm");
        // The city wheel returns its Region under the extra city, with result code 103.
        assertEquals(103, shadowOf(picker).getResultCode());
        assertEquals("北京市", ((Region) shadowOf(picker).getResultIntent().getSerializableExtra("city")).regionName);

        ARouter.getInstance().build("/mine/ChooseWayActivity")
                .withStringArrayList("data", new ArrayList<>(Arrays.asList("一件代发", "落地配"))).navigation();
        app.settle(1);
        picker = app.current();
        // The string wheel gets its entries as the data extra and returns the chosen one under the
        // same key, with code 4370.
        assertTrue(app.swipe("wheel_picker", true, 1)); // turned to the second way
        app.tap("confirm");
        assertEquals(4370, shadowOf(picker).getResultCode());
        assertEquals("落地配", shadowOf(picker).getResultIntent().getStringExtra("data"));
    }
}
