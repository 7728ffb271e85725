/*
 * Forwards the promotion amount count response from PromoteConfigModelImpl.loadAmountCount to a
 * callback. Errors go through the base handling first and then to the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;

/**
 * @Desc: subscriber for the promotion amount count request
 */
class PromoteAmountCountSubscriber extends LoadingSubscriber {

    final PromoteConfigModelImpl model;
    final ModelCallback callback;

    PromoteAmountCountSubscriber(PromoteConfigModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String msg, boolean isNetWorkError) {
        super._onError(code, msg, isNetWorkError);
        this.callback.onError(code, msg);
    }

    @Override
    public void _onNext(Object obj) {
        // A payload of any other type is treated as success with a null value, not as an error.
        if(obj != null && obj instanceof PromoteAmountCountBean){
            this.callback.onSuccess((PromoteAmountCountBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
