package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class WalletInfoCallback implements ModelCallback<Object> {

    final WalletPresenter presenter;
    final String itemCode;

    /**
     * itemCode is kept only to hand back to the view. On success it goes to showError(itemCode);
     * on error it goes to showPayDetail with code and message.
     */
    WalletInfoCallback(WalletPresenter presenter, String itemCode) {
        this.presenter = presenter;
        this.itemCode = itemCode;
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showError(itemCode);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPayDetail(itemCode, code, message);
    }
}
