/*
 * Handles confirmPay results for PayPresenter's balance payment. Both paths hide the loading view
 * first. On success the raw result object is shown, and errors go to showPayError with their code
 * and message.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class PayOrderCallback implements ModelCallback<Object> {

    final PayPresenter presenter;

    PayOrderCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayError(code, message);
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayResult(bean);
    }
}
