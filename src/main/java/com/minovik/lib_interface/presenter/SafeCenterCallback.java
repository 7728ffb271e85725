package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_interface.bean.SafeCenter;

class SafeCenterCallback implements ModelCallback<SafeCenter> {

    final SafeCenterPresenter presenter;

    SafeCenterCallback(SafeCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SafeCenter data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showSafeCenter(data);
    }

    /**
     * Only hides the loading view that requestSafeCenter showed. The error code and message are
     * not displayed.
     */
    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
    }
}
