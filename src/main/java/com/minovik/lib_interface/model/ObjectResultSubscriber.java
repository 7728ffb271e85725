/*
 * Serves PayModel.confirmPay by passing each value to onSuccess as it is, with no type or null
 * check. On an error, LoadingSubscriber's base handling runs first, and then the callback's
 * onError gets the same code and message.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class ObjectResultSubscriber extends LoadingSubscriber {

    final PayModel model;
    final ModelCallback callback;

    ObjectResultSubscriber(PayModel model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean isShow) {
        super._onError(code, message, isShow);

        callback.onError(code, message);
    }

    @Override
    public void _onNext(Object o) {
        callback.onSuccess(o);
    }
}
