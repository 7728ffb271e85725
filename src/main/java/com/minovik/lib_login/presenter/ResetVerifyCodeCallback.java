/*
 * Maps a verification code result onto ResetPasswordPresenter's view: either outcome hides the
 * loading view. An error then forwards its code and message to getVerifyCodeError, while success
 * calls getVerifyCodeSuccess without the data.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class ResetVerifyCodeCallback implements ModelCallback<Object> {

    private final ResetPasswordPresenter presenter;

    ResetVerifyCodeCallback(ResetPasswordPresenter presenter) {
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
