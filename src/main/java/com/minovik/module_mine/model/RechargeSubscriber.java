/*
 * Reports the outcome of the recharge request to a ModelCallback, casting each non-null value to
 * Recharge and running the base LoadingSubscriber error handling before forwarding errors.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_mine.bean.Recharge;

class RechargeSubscriber extends LoadingSubscriber {

    private final RechargeModelImpl model;

    private final ModelCallback callback;

    RechargeSubscriber(RechargeModelImpl model, ModelCallback callback) {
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
        // A null value is dropped, so neither callback method runs for it.
        if (vo != null) {
            // A value of another type throws ClassCastException at this cast.
            callback.onSuccess((Recharge) vo);
        }
    }
}
