/*
 * Handles the outcome of the location permission request started by LocationPermissionTask. A
 * denial shows the fragment's location-failed state. A grant creates the fragment's location
 * client on first use, with the task's listener, or otherwise restarts the existing client.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.util.LocationUtils;

class LocationModelCallback implements ModelCallback {
    final LocationPermissionTask holder;

    LocationModelCallback(LocationPermissionTask holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String code, String error) {
        holder.fragment.showLocationFailed();
    }

    @Override
    public void onSuccess(Object o) {
        // Only the first grant builds the client; later grants stop a running client before
        // starting it again.
        if (holder.fragment.locationClient == null) {
            holder.fragment.locationClient = LocationUtils.createLocationClient(holder.fragment.getActivity().getApplicationContext(), holder.listener);
        } else {
            if (holder.fragment.locationClient != null && holder.fragment.locationClient.isStarted()) {
                holder.fragment.locationClient.stopLocation();
            }
            holder.fragment.locationClient.startLocation();
        }
    }
}
