/*
 * Reports the reply of PromoteConfigPresenterImpl.requestPayWays to the view. The loading view is
 * dismissed on both paths, then the PromoteConfigPayWayBean is shown or the error goes to
 * showPayWayError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;

class PromotePayWayCallback implements ModelCallback<PromoteConfigPayWayBean> {

    final PromoteConfigPresenterImpl presenter;

    PromotePayWayCallback(PromoteConfigPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PromoteConfigPayWayBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayWays(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayWayError(errorCode, errorMessage);
    }
}
