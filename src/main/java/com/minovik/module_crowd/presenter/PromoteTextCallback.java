/*
 * Takes the promotion code text from PromoteDetailPresenterImpl.requestPromoteCode and dismisses
 * the loading view. It then shows the code, or on failure shows a message with the error code and
 * text.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

class PromoteTextCallback implements ModelCallback<String> {

    final PromoteDetailPresenterImpl presenter;

    PromoteTextCallback(PromoteDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPromoteCode(data);
    }

    @Override
            public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showMessage(errorCode, errorMessage);
    }
}
