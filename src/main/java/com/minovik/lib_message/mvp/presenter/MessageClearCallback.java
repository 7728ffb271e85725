/*
 * Handles the presenter-side result of the clear-all request. The loading view that
 * MessagePresenter.refresh opened is dismissed on both outcomes, and only a success reaches the
 * view, through showResult.
 */
package com.minovik.lib_message.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

/**
 * 清空消息
 */

class MessageClearCallback implements ModelCallback<Object> {
    private final MessagePresenter presenter;

    MessageClearCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String message) {
        // The error code and message are not passed to the view.
        presenter.getView().dismissLoadingView();
    }

    @Override
    public void onSuccess(Object result) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showResult(result);
    }
}
