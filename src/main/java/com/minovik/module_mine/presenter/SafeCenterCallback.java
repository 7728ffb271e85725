/*
 * Passes safety-center data to SafeCenterView, closing the loading view first on both outcomes.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_mine.bean.SafeCenter;

class SafeCenterCallback implements ModelCallback<SafeCenter> {

    private final SafeCenterPresenterImpl presenter;

    SafeCenterCallback(SafeCenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SafeCenter bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showSafeCenter(bean);
    }

    @Override
    public void onError(String code, String message) {
        // Errors only close the loading view; the code and message are discarded.
        presenter.getView().dismissLoadingView();
    }
}
