/*
 * Forwards the commodity type list from PublishGoodsModelImpl.loadGoodsTypes to a callback. Errors
 * run the base handling and are then passed to the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;

import java.util.List;

/**
 * @Desc: subscriber for the commodity type request
 */
class GoodsTypeSubscriber extends LoadingSubscriber {

    final PublishGoodsModelImpl model;
    final ModelCallback callback;

    GoodsTypeSubscriber(PublishGoodsModelImpl model, ModelCallback callback) {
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
        // Only the raw List type is checked. A null or non-list payload becomes onSuccess(null),
        // and element types are never verified.
        if(obj != null && obj instanceof List){
            this.callback.onSuccess((List<PublishGoodsTypeBean>)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
