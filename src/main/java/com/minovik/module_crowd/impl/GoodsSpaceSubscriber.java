/*
 * Forwards the commodity space list from PublishGoodsModelImpl.loadGoodsSpaces to a callback.
 * Errors run the base handling and are then passed to the callback.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.GoodsSpaceBean;

import java.util.List;

/**
 * @Desc: Crowdfunding - issue commodity - commodity space callback class
 */
class GoodsSpaceSubscriber extends LoadingSubscriber {

    final PublishGoodsModelImpl model;
    final ModelCallback callback;

    GoodsSpaceSubscriber(PublishGoodsModelImpl model, ModelCallback callback) {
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
        // Only the raw List type is checked. Element types are erased, so any list passes the test
        // and the cast is unchecked.
        if(obj != null && obj instanceof List){
            this.callback.onSuccess((List<GoodsSpaceBean>)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
