package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_interface.bean.LocationBean;

class LocationCallback implements ModelCallback<LocationBean> {

    final LocationPresenter presenter;

    LocationCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LocationBean bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showLocation(bean);
    }

    /**
     * Also runs for a null or unexpected location result, with empty code and message from
     * LocationSubscriber. showLocationError must handle empty strings.
     */
    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showLocationError(code, message);
    }
}
