/*
 * Passes the pay type list to RechargeView and closes the loading view on both success and
 * failure.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_mine.bean.RechargePayType;

import java.util.List;

class PayTypesCallback implements ModelCallback<List<RechargePayType>> {

    private final RechargePresenterImpl presenter;

    PayTypesCallback(RechargePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<RechargePayType> bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayTypes(bean);
    }

    @Override
    public void onError(String code, String message) {
        // On failure the code and message are discarded and showPayTypes is not called.
        presenter.getView().dismissLoadingView();
    }
}
