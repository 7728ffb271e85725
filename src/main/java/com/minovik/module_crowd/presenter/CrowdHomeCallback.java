/*
 * Delivers the crowd home response to CrowdHomePresenterImpl's view. The loading view is dismissed
 * in both outcomes, then the data is shown or the error code and message are passed to showError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.CrowdHomeBean;

class CrowdHomeCallback implements ModelCallback<CrowdHomeBean> {

    final CrowdHomePresenterImpl presenter;

    CrowdHomeCallback(CrowdHomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CrowdHomeBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showCrowdHome(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showError(errorCode, errorMessage);
    }
}
