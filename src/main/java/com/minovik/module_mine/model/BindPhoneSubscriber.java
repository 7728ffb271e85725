/*
 * Forwards the withdraw request's outcome to a ModelCallback: errors pass through the base
 * LoadingSubscriber handling and then reach the callback, and each emitted value is reported as
 * success.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class BindPhoneSubscriber extends LoadingSubscriber {

    private final PhoneBindModelImpl model;

    private final ModelCallback callback;

    BindPhoneSubscriber(PhoneBindModelImpl model, ModelCallback callback) {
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
        // There is no null check here, so a null value still counts as success.
        callback.onSuccess(vo);
    }
}
