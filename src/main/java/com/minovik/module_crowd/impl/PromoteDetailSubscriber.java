/*
 * Forwards the promotion detail response from PromoteDetailModelImpl.loadPromoteDetail to a
 * callback. Errors run the base handling and are then passed on.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;

/**
 * @Desc: subscriber for the promotion detail request
 */
class PromoteDetailSubscriber extends LoadingSubscriber {

    final PromoteDetailModelImpl model;
    final ModelCallback callback;

    PromoteDetailSubscriber(PromoteDetailModelImpl model, ModelCallback callback) {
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
        // Only null is tested; a non-null payload is cast straight to CrowdPromoteDetailBean.
        if(obj != null){
            this.callback.onSuccess((CrowdPromoteDetailBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
