/*
 * Forwards the changePassword request started by SmsCodeModel to its ModelCallback: any emitted
 * value goes to onSuccess as is, and errors pass through LoadingSubscriber's handling before
 * onError.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class SendSmsSubscriber extends LoadingSubscriber {

    private final SmsCodeModel model;
    private final ModelCallback callback;

    SendSmsSubscriber(SmsCodeModel model, ModelCallback callback) {
        super();
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String errorMsg, boolean needReload) {
        super._onError(code, errorMsg, needReload);
        callback.onError(code, errorMsg);
    }

    @Override
    public void _onNext(Object o) {
        callback.onSuccess(o);
    }
}
