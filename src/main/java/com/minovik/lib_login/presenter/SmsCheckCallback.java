/*
 * Handles the resetPwdBySms result for SmsCodePresenter's view: both outcomes hide the loading
 * view, success also calls onResetPwdBySmsSuccess, and errors stop there with code and message
 * unused.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class SmsCheckCallback implements ModelCallback<Object> {

    private final SmsCodePresenter presenter;

    SmsCheckCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String errorMsg) {
        presenter.getView().dismissLoadingView();
    }

    @Override
    public void onSuccess(Object o) {
        presenter.getView().dismissLoadingView();
        presenter.getView().onResetPwdBySmsSuccess();
    }
}
