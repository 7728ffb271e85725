/*
 * Delivers the pay type list from the repository to a ModelCallback, running the base
 * LoadingSubscriber error handling before passing errors on.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

import java.util.List;

class PayTypesSubscriber extends LoadingSubscriber {

    private final RechargeModelImpl model;

    private final ModelCallback callback;

    PayTypesSubscriber(RechargeModelImpl model, ModelCallback callback) {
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
        // A null value is dropped, so the callback gets neither onSuccess nor onError.
        if (vo != null) {
            // The raw List cast does not check the element types.
            callback.onSuccess((List) vo);
        }
    }
}
