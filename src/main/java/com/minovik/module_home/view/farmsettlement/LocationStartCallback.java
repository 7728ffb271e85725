/*
 * Creates or restarts the application fragment's location client when the preceding step reports
 * success. Errors are ignored.
 */
package com.minovik.module_home.view.farmsettlement;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.util.LocationUtils;

class LocationStartCallback implements ModelCallback {
  final DelayedLocationTask holder;

  LocationStartCallback(DelayedLocationTask holder) {
    this.holder = holder;
  }

  @Override
  public void onSuccess(Object data) {
    // If there is no client yet, one is created from the application context with the holder's
    // listener; startLocation is called only in the other branch.
    if (holder.fragment.locationClient == null) {
      holder.fragment.locationClient = LocationUtils.createLocationClient(holder.fragment.getActivity().getApplicationContext(), holder.locationListener);
    }else {
      // A running client is stopped before startLocation, so each success begins a fresh request.
      if(holder.fragment.locationClient != null && holder.fragment.locationClient.isStarted()){
        holder.fragment.locationClient.stopLocation();
      }
      holder.fragment.locationClient.startLocation();
    }
  }

  @Override
  public void onError(String code, String msg) {
  }
}
