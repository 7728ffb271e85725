/*
 * Passes the outcome of the clear-all request from MessageModel to the caller's ModelCallback.
 * Errors reach onError after the parent's own _onError has run, and each next value goes to
 * onSuccess.
 */
package com.minovik.lib_message.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

/**
 * 清空消息
 */

class MessageClearSubscriber extends LoadingSubscriber {
    private final ModelCallback callback;
    private final MessageModel model;

    MessageClearSubscriber(MessageModel model, ModelCallback callback) {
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
        // The value is passed on as received, with no type check.
        callback.onSuccess(o);
    }
}
