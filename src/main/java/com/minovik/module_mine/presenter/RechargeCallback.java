/*
 * Passes a recharge result to RechargeView, closing the loading view first on both outcomes.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_mine.bean.Recharge;

class RechargeCallback implements ModelCallback<Recharge> {

    private final RechargePresenterImpl presenter;

    RechargeCallback(RechargePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Recharge bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showRechargeResult(bean);
    }

    @Override
    public void onError(String code, String message) {
        // Errors only close the loading view; the code and message are not shown.
        presenter.getView().dismissLoadingView();
    }
}
