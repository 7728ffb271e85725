/*
 * Forwards the promotion area list for the sales channel model to a callback. Errors run the base
 * handling and then reach the callback with the same code and message.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.PromotionAreaBean;

import java.util.List;

/**
 * @Desc: Crowd funding - publish product - promotion area callback class
 */
class PromotionAreaSubscriber extends LoadingSubscriber {

    final PublishChannelModelImpl model;
    final ModelCallback callback;

    PromotionAreaSubscriber(PublishChannelModelImpl model, ModelCallback callback) {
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
        // Only the raw List type is checked, so element types are not verified. A null or non-list
        // payload yields onSuccess(null).
        if(obj != null && obj instanceof List){
            this.callback.onSuccess((List<PromotionAreaBean>)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
