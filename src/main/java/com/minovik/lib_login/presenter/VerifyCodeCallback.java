/*
 * Feeds the update-password result back to VerifyCodePresenter's view: both paths hide the loading
 * view first. Errors pass code and message to getVerifyCodeError, and success calls
 * getVerifyCodeSuccess, discarding the data.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class VerifyCodeCallback implements ModelCallback<Object> {

    private final VerifyCodePresenter presenter;

    VerifyCodeCallback(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String errorMsg) {
        presenter.getView().dismissLoadingView();
        presenter.getView().getVerifyCodeError(code, errorMsg);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.getView().dismissLoadingView();
        presenter.getView().getVerifyCodeSuccess();
    }
}
