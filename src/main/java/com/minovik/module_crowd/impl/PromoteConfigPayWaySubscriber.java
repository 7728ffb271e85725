/*
 * Forwards the promotion pay way response to a callback, passing on a PromoteConfigPayWayBean or
 * null. One error code skips the base subscriber's default handling, but every error still reaches
 * the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;

/**
 * @Desc: subscriber for the promotion pay way request
 */
class PromoteConfigPayWaySubscriber extends LoadingSubscriber {

    final PromoteConfigModelImpl model;
    final ModelCallback callback;

    PromoteConfigPayWaySubscriber(PromoteConfigModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String msg, boolean isNetWorkError) {
        // code 20001 skips the default error handling
        if(!ErrorCode.BALANCE_NOT_ENOUGH.equals(code)){
            super._onError(code, msg, isNetWorkError);
        }
        this.callback.onError(code, msg);
    }

    @Override
    public void _onNext(Object obj) {
        if(obj != null && obj instanceof PromoteConfigPayWayBean){
            this.callback.onSuccess((PromoteConfigPayWayBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
