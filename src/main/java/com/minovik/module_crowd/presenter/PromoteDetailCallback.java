/*
 * Returns a promotion detail reply to PromoteDetailPresenterImpl's view. The loading view is
 * dismissed before either showing the CrowdPromoteDetailBean or raising an alert with the error
 * code and message.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;

class PromoteDetailCallback implements ModelCallback<CrowdPromoteDetailBean> {

    final PromoteDetailPresenterImpl presenter;

    PromoteDetailCallback(PromoteDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CrowdPromoteDetailBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPromoteDetail(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showAlert(errorCode, errorMessage);
    }
}
