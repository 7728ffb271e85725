/*
 * Runnable that asks for fine and coarse location permission on behalf of ChooseAddressFragment,
 * using the fragment's activity and fragment manager. It hands the result to a
 * LocationModelCallback that holds this task, so the callback can reach both the fragment and the
 * AMap listener kept here.
 */
package com.minovik.module_mine.page;

import android.Manifest;

import com.amap.api.location.AMapLocationListener;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.util.PermissionChecker;

class LocationPermissionTask implements Runnable {
    final ChooseAddressFragment fragment;
    final AMapLocationListener listener;

    LocationPermissionTask(ChooseAddressFragment fragment, AMapLocationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void run() {
        PermissionChecker.requestPermissions(((BaseFragment) fragment).mActivity, fragment.getFragmentManager(),
                "permission_type_location", new LocationModelCallback(this),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }
}
