/*
 * Delivers the queryFee result to a ModelCallback as a String, running the base LoadingSubscriber
 * error handling before passing errors on.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class PhoneCodeSubscriber extends LoadingSubscriber {

    private final PhoneBindModelImpl model;

    private final ModelCallback callback;

    PhoneCodeSubscriber(PhoneBindModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean isNetError) {
        super._onError(code, message, isNetError);
        callback.onError(code, message);
    }

    @Override
    public void _onNext(Object vo) {
        // A value that is not a String throws ClassCastException here; null passes through as a
        // null fee.
        callback.onSuccess((String) vo);
    }
}
