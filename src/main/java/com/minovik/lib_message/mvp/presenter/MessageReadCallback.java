/*
 * Handles the presenter-side result of the mark-as-read request. Both outcomes dismiss the loading
 * view; an error also calls hideLoading, while a success calls showEmpty.
 */
package com.minovik.lib_message.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;

/**
 * 设置已读
 */

class MessageReadCallback implements ModelCallback<Object> {
    private final MessagePresenter presenter;

    MessageReadCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().hideLoading();
    }

    @Override
    public void onSuccess(Object result) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showEmpty();
    }
}
