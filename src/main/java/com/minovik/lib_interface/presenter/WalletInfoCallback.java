package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class WalletInfoCallback implements ModelCallback<Object> {

    final WalletPresenter presenter;
    final String payTypeCode;

    /**
     * payTypeCode is kept only to hand back to the view. On success it goes to
     * showPaySuccess(payTypeCode); on error it goes to showBalancePayError with code and message.
     */
    WalletInfoCallback(WalletPresenter presenter, String payTypeCode) {
        this.presenter = presenter;
        this.payTypeCode = payTypeCode;
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPaySuccess(payTypeCode);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showBalancePayError(payTypeCode, code, message);
    }
}
