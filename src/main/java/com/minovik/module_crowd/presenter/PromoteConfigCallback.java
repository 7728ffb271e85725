/*
 * Handles the config detail reply for PromoteConfigPresenterImpl. After dismissing the loading
 * view it shows the ConfigDetail, or hands the error to showConfigDetailError, which keeps config
 * failures apart from the other requests' errors.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.ConfigDetail;

class PromoteConfigCallback implements ModelCallback<ConfigDetail> {

    final PromoteConfigPresenterImpl presenter;

    PromoteConfigCallback(PromoteConfigPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ConfigDetail data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showConfigDetail(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showConfigDetailError(errorCode, errorMessage);
    }
}
