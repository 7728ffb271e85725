/*
 * Forwards the edit commodity response from PublishGoodsModelImpl.loadGoodsUpdate to a callback.
 * Errors first run the base subscriber's handling and then reach the callback with the same code
 * and message.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;

/**
 * @Desc: Crowdfunding - issue commodity - edit the commodity callback class
 */
class GoodsUpdateSubscriber extends LoadingSubscriber {

    final PublishGoodsModelImpl model;
    final ModelCallback callback;

    GoodsUpdateSubscriber(PublishGoodsModelImpl model, ModelCallback callback) {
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
        // Only a FarmerCommodityVo payload is cast and forwarded; a null or other payload yields
        // onSuccess(null) instead of an error.
        if(obj != null && obj instanceof FarmerCommodityVo){
            this.callback.onSuccess((PublishGoodsAddBean)obj);
        }else {
            this.callback.onSuccess(null);
        }
    }
}
