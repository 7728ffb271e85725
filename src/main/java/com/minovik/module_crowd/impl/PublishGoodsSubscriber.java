/*
 * Forwards a commodity add response for the sales channel model to a callback, passing on a
 * PublishGoodsAddBean or null. Errors go through the base handling first and then to the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;

/**
 * @Desc: Crowdfunding - issue the model callback of commodity - add the commodity channel content
 */
class PublishGoodsSubscriber extends LoadingSubscriber {

    final PublishChannelModelImpl model;
    final ModelCallback callback;

    PublishGoodsSubscriber(PublishChannelModelImpl model, ModelCallback callback) {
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
        // Unlike the add and edit subscribers, this one checks for PublishGoodsAddBean itself, so
        // a matching payload is passed on directly.
        if(obj != null && obj instanceof PublishGoodsAddBean){
            this.callback.onSuccess((PublishGoodsAddBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
