/*
 * Forwards the home page response to a model callback, passing on a CrowdHomeBean, or null for
 * anything else. Every error reaches the callback, but one code bypasses the base subscriber's
 * default handling.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_crowd.bean.CrowdHomeBean;

/**
 * @Desc: subscriber for the crowd home page request
 */
class CrowdHomeSubscriber extends LoadingSubscriber {

    final CrowdHomeModelImpl model;
    final ModelCallback callback;

    CrowdHomeSubscriber(CrowdHomeModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String msg, boolean isNetWorkError) {
        // code 1016 skips the default error handling
        if(!code.equals(ErrorCode.ERROR_NOT_FARMER1016)){
            super._onError(code, msg, isNetWorkError);
        }
        // This runs for every code, including the skipped one, so the callback always learns of
        // the failure.
        this.callback.onError(code, msg);
    }

    @Override
    public void _onNext(Object obj) {
        if(obj != null && obj instanceof CrowdHomeBean){
            this.callback.onSuccess((CrowdHomeBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
