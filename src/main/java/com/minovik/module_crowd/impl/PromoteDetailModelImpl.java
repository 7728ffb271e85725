/*
 * Loads a commodity's promotion detail and sends the promotion action, each through RxHelper with
 * the caller's lifecycle provider. Neither call keeps state here.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;
import com.minovik.module_crowd.contract2.PromoteDetailContract;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @Desc: Promotion detail model implementation
 */
public class PromoteDetailModelImpl implements PromoteDetailContract.PromoteDetailModel {

    @Override
    public void loadPromoteDetail(Long id, LifecycleProvider provider, ModelCallback<CrowdPromoteDetailBean> callback) {
        // The detail arrives through PromoteDetailSubscriber, which casts any non-null payload.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getCommodityPromotionDetail(id), provider, new PromoteDetailSubscriber(this, callback));
    }

    @Override
    public void loadPromoteCode(Long id, LifecycleProvider provider, ModelCallback<String> callback) {
        // The promotion action calls the API's putOnShelf endpoint. Its String result reaches the
        // callback through PromoteCodeSubscriber.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .putOnShelf(id), provider, new PromoteCodeSubscriber(this, callback));
    }
}
