package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.lib_interface.api.CommonRepository;
import com.minovik.lib_interface.mvp.contract.LocationContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class LocationModel implements LocationContract.Model {

    @Override
    public void requestLocation(double longitude, double latitude, LifecycleProvider provider, ModelCallback<LocationBean> callback) {
        // Longitude and latitude go to the repository unchanged. The callback gets either a
        // LocationBean or an error.
        RxHelper.toSubscribe(CommonRepository.getInstance().getLocation(longitude, latitude), provider, new LocationSubscriber(LocationModel.this, callback));
    }
}
