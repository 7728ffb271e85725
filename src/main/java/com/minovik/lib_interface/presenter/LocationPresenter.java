/*
 * Shows a loading view, then asks LocationModel for a location result for the given coordinates,
 * bound to the view's lifecycle. LocationCallback hides the loading view on both success and
 * error.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.LocationContract;
import com.minovik.lib_interface.model.LocationModel;

public class LocationPresenter extends MvpPresenter<LocationContract.View2> implements LocationContract.Listener {

    @Override
    public void onLocationUpdate(double longitude, double latitude) {
        getView().showLoadingView();
        ModelFactory.getModel(LocationModel.class).requestLocation(longitude, latitude, getView().getRxLifecycle(), new LocationCallback(LocationPresenter.this));
    }
}
