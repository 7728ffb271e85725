/*
 * Handles the resetPwdByPassword result for SmsCodePresenter's view: either outcome hides the
 * loading view, success then calls onResetPwdSuccess, and errors add no further view call.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class SmsSendCallback implements ModelCallback<Object> {

    private final SmsCodePresenter presenter;

    SmsSendCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String errorMsg) {
        presenter.getView().dismissLoadingView();
    }

    @Override
    public void onSuccess(Object o) {
        presenter.getView().dismissLoadingView();
        presenter.getView().onResetPwdSuccess();
    }
}
