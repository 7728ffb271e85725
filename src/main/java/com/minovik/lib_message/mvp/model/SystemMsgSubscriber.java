/*
 * Passes the message-list response to the caller's ModelCallback. Errors are handed on after the
 * parent's handling, and only values that are SystemMsg instances are delivered.
 */
package com.minovik.lib_message.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_message.bean.SystemMsg;

/**
 * 获取系统通知
 */

class SystemMsgSubscriber extends LoadingSubscriber {
    private final ModelCallback callback;
    private final MessageModel model;

    SystemMsgSubscriber(MessageModel model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean netError) {
        super._onError(code, message, netError);
        callback.onError(code, message);
    }

    @Override
    public void _onNext(Object o) {
        // Any other value, null included, is dropped, so the callback hears neither success nor
        // error for that emission.
        if (null != o && o instanceof SystemMsg) {
            callback.onSuccess((SystemMsg) o);
        }
    }
}
