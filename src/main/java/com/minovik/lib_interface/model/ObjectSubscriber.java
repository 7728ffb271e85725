package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

/**
 * Forwards every value to onSuccess unchecked, null included. Errors run the base handling and
 * then onError. PayModel.prePay uses this subscriber.
 */
class ObjectSubscriber extends LoadingSubscriber {

    final PayModel model;
    final ModelCallback callback;

    ObjectSubscriber(PayModel model, ModelCallback callback) {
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
