/*
 * Forwards the result of the promotion action request made by
 * PromoteDetailModelImpl.loadPromoteCode to a callback. Errors run the base handling and are then
 * passed on.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

/**
 * @Desc: subscriber for the promotion action request
 */
class PromoteCodeSubscriber extends LoadingSubscriber {

    final PromoteDetailModelImpl model;
    final ModelCallback callback;

    PromoteCodeSubscriber(PromoteDetailModelImpl model, ModelCallback callback) {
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
        // Only null is tested here; a non-null payload is cast straight to String.
        if(obj != null){
            this.callback.onSuccess((String)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
