/*
 * Runnable that starts the location permission request for FarmSettlementApplyFm through
 * PermissionChecker, using the fragment's activity and child fragment manager.
 */
package com.minovik.module_home.view.farmsettlement;

import android.Manifest;

import com.amap.api.location.AMapLocationListener;
import com.minovik.lib_common.util.PermissionChecker;

/**
 * Asks for fine and coarse location. LocationStartCallback reacts to the answer, and
 * locationListener is handed to the location client it creates.
 */
class DelayedLocationTask implements Runnable {
  final FarmSettlementApplyFm fragment;
  final AMapLocationListener locationListener;

  DelayedLocationTask(FarmSettlementApplyFm fragment, AMapLocationListener locationListener) {
    this.fragment = fragment;
    this.locationListener = locationListener;
  }

  @Override
  public void run() {
    // The callback is built from this task, so it can reach both the fragment and the listener
    // once the permission is answered.
    PermissionChecker.requestPermissions(fragment.mActivity, fragment.getChildFragmentManager(),
        "permission_type_location", new LocationStartCallback(this),
        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
  }
}
