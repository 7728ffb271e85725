/*
 * Delivers the update-password result to a ModelCallback: each emitted value goes to onSuccess
 * unchecked, and every error reaches onError. LoadingSubscriber's default handling applies to all
 * error codes but one.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class VerifyCodeSubscriber extends LoadingSubscriber {

    private final VerifyCodeModel model;
    private final ModelCallback callback;

    VerifyCodeSubscriber(VerifyCodeModel model, ModelCallback callback) {
        super();
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String msg, boolean needReload) {
        // Code 1043 skips the default error handling but still reaches the callback
        if (!code.equals("1043")) {
            super._onError(code, msg, needReload);
        }
        // onError runs after any default handling, so the callback sees the same code string
        // either way.
        callback.onError(code, msg);
    }

    @Override
    public void _onNext(Object o) {
        callback.onSuccess(o);
    }
}
