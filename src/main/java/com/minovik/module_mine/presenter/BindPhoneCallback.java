package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class BindPhoneCallback implements ModelCallback<Object> {

    private final PhoneBindPresenterImpl presenter;

    BindPhoneCallback(PhoneBindPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * A withdraw error closes the loading view without calling showFeeError, so the view learns of
     * no error.
     */
    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showWithdrawSuccess();
    }
}
