package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class PhoneCodeCallback implements ModelCallback<String> {

    private final PhoneBindPresenterImpl presenter;

    PhoneCodeCallback(PhoneBindPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showFee(bean);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        // The loading view closes before the error is shown. This is the only path that reaches
        // showFeeError.
        presenter.getView().showFeeError(code, message);
    }
}
