package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class PayStatusCallback implements ModelCallback<Object> {

    final PayPresenter presenter;

    PayStatusCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
    }

    /**
     * Receives prePay results. These may be null or of any type, since ObjectSubscriber
     * forwards values unchecked.
     */
    @Override
    public void onSuccess(Object bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayWays(bean);
    }
}
