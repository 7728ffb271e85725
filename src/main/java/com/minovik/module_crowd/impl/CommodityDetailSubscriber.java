/*
 * Relays the commodity detail response to a model callback. A CrowdCommodityDetailBean is passed
 * on as is, while a null or differently typed payload is passed on as null. Errors go through the
 * base subscriber's handling first.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;

/**
 * @Desc: Crowdfunding - issue commodity - commodity detail callback class
 */
class CommodityDetailSubscriber extends LoadingSubscriber {

    final PublishGoodsModelImpl model;
    final ModelCallback callback;

    CommodityDetailSubscriber(PublishGoodsModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String msg, boolean isNetWorkError) {
        // The base handling runs before the callback, and the callback still gets the same code
        // and message afterwards.
        super._onError(code, msg, isNetWorkError);
        this.callback.onError(code, msg);
    }

    @Override
    public void _onNext(Object obj) {
        if(obj != null && obj instanceof CrowdCommodityDetailBean){
            this.callback.onSuccess((CrowdCommodityDetailBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
