/*
 * Reports safety-center data to a ModelCallback, passing on only values that are SafeCenter
 * instances and running the base LoadingSubscriber error handling before forwarding errors.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_mine.bean.SafeCenter;

class SafeCenterSubscriber extends LoadingSubscriber {

    private final SafeCenterModelImpl model;

    private final ModelCallback callback;

    SafeCenterSubscriber(SafeCenterModelImpl model, ModelCallback callback) {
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
        // The instanceof test also rejects null, so null or any other type is dropped without a
        // callback, which never sees a ClassCastException.
        if (vo != null && vo instanceof SafeCenter) {
            callback.onSuccess((SafeCenter) vo);
        }
    }
}
