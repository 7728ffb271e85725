/*
 * Forwards the sales channel list for the sales channel model to a callback. Errors first run the
 * base subscriber's handling and then reach the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.SellChannelBean;

import java.util.List;

/**
 * @Desc: Crowdfunding - publish commodity - sales channel callback class
 */
class SellChannelSubscriber extends LoadingSubscriber {

    final PublishChannelModelImpl model;
    final ModelCallback callback;

    SellChannelSubscriber(PublishChannelModelImpl model, ModelCallback callback) {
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
        // Only the raw List type is checked, so the element cast is unchecked. A null or non-list
        // payload yields onSuccess(null).
        if(obj != null && obj instanceof List){
            this.callback.onSuccess((List<SellChannelBean>)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
