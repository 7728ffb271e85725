/*
 * Turns a device position into a service region. A GPS fix simulated on the LocationManager shadow
 * reaches an AMapLocationClient made by LocationUtils. Its listener passes longitude and latitude
 * to LocationPresenter, which asks the backend and answers the attached view. RegionForm plays
 * that view and keeps either the region or the error text. The test first reports a point outside
 * the served area and expects error 1006, then restarts the client at a point that resolves to a
 * district and province.
 */
package com.minovik.lib_interface.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.util.LocationUtils;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.lib_interface.mvp.contract.LocationContract;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The device's fix (AMap over the location manager) becomes a region through the backend. */
public class LocationPresenterTest extends AppTest {

    /** The form's part: it asks for the region of each fix and keeps the answer. */
    static class RegionForm implements LocationContract.View2 {
        final MainActivity activity;
        /**
         * One presenter per form. attachView in the constructor links it to this view before any
         * fix arrives.
         */
        final LocationPresenter presenter = new LocationPresenter();
        final AMapLocationListener listener;
        LocationBean region;
        String error;

        RegionForm(MainActivity activity) {
            this.activity = activity;
            presenter.attachView(this);
            // The AMap callback passes longitude first to onLocationUpdate, the reverse of the
            // order that locate takes.
            listener = fix -> presenter.onLocationUpdate(fix.getLongitude(), fix.getLatitude()); // as the forms call it
        }

        public Activity getActivity() { return activity; }
        /**
         * The activity itself is returned as the LifecycleProvider.
         */
        public LifecycleProvider getRxLifecycle() { return activity; }
        public void showLoadingView() { }
        public void dismissLoadingView() { }
        public void showLocation(LocationBean bean) { region = bean; }
        /**
         * Code and message are joined with one space, the exact format the test compares.
         */
        public void showLocationError(String code, String message) { error = code + " " + message; }
    }

    static void until(AppDriver app, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) app.settle(0.2);
    }

    /** The GPS reports where the phone is, now and then. */
    static void locate(AppDriver app, LocationManager gps, double lat, double lon, BooleanSupplier done) {
        // Reports the same position every 0.2 s, up to 50 times, until done holds. A fresh
        // wall-clock time and elapsed-time stamp make each fix look current.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(fix);
            app.settle(0.2);
        }
    }

    @Test
    public void aFixBecomesItsRegion() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(3);
        signIn("13900055001");
        Context context = RuntimeEnvironment.getApplication();
        // Both location permissions and the GPS provider are set up before the client is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        RegionForm form = new RegionForm((MainActivity) app.current());
        AMapLocationClient client = LocationUtils.createLocationClient(context, form.listener);
        locate(app, gps, 45.75, 126.63, () -> form.error != null); // outside the served regions
        // A second wait after the fixes stop, in case the backend's answer is still on its way.
        until(app, () -> form.error != null);
        // Stopping the client keeps further fixes away until startLocation resumes it at the new
        // position.
        client.stopLocation();
        assertEquals("1006 当前位置不在服务区域内，请手动选择区域", form.error);
        assertNull(form.region);

        client.startLocation();
        locate(app, gps, 39.96, 116.30, () -> form.region != null);
        until(app, () -> form.region != null);
        // onDestroy ends the client before the region is checked.
        client.onDestroy();
        assertEquals("海淀区", form.region.areaName);
        assertEquals("北京市", form.region.provinceName);
    }
}
