/*
 * Handles the presenter-side result of the message-list request. The loading view is dismissed
 * either way, then a page goes to showSystemMsgs, or the error code and message go to the view's
 * openDetail.
 */
package com.minovik.lib_message.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_message.bean.SystemMsg;

/**
 * 获取系统通知
 */

class SystemMsgCallback implements ModelCallback<SystemMsg> {
    private final MessagePresenter presenter;

    SystemMsgCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SystemMsg result) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showSystemMsgs(result);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().openDetail(code, message);
    }
}
