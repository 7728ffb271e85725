/*
 * Carries the promotion amount count reply back to PromoteConfigPresenterImpl's view. The loading
 * view is dismissed first in both cases, then the count is shown or the error code and message go
 * to showError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;

class PromoteAmountCallback implements ModelCallback<PromoteAmountCountBean> {

    final PromoteConfigPresenterImpl presenter;

    PromoteAmountCallback(PromoteConfigPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PromoteAmountCountBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showAmountCount(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showError(errorCode, errorMessage);
    }
}
