/*
 * Delivers safe-center data to SafeCenterModel's callback. On an error, LoadingSubscriber's base
 * handling runs first, and then the callback's onError gets the same code and message.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_interface.bean.SafeCenter;

class SafeCenterSubscriber extends LoadingSubscriber {

    final SafeCenterModel model;
    final ModelCallback callback;

    SafeCenterSubscriber(SafeCenterModel model, ModelCallback callback) {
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
        // Only a non-null SafeCenter reaches onSuccess. Any other value is dropped without calling
        // either callback method.
        if (o != null && o instanceof SafeCenter) {
            SafeCenter bean = (SafeCenter) o;

            callback.onSuccess(bean);
        }
    }
}
