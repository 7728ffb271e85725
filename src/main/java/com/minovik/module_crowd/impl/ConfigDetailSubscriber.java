/*
 * Relays the promotion config detail response to a model callback, passing on a ConfigDetail or
 * null. Errors go through the base handling and then reach the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.ConfigDetail;

/**
 * @Desc: subscriber for the promotion config detail request
 */
class ConfigDetailSubscriber extends LoadingSubscriber {

    final PromoteConfigModelImpl model;
    final ModelCallback callback;

    ConfigDetailSubscriber(PromoteConfigModelImpl model, ModelCallback callback) {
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
        // A payload of any other type still counts as success, so onSuccess receives null here
        // rather than onError being called.
        if(obj != null && obj instanceof ConfigDetail){
            this.callback.onSuccess((ConfigDetail)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
