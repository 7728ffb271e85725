/*
 * Backs the publish commodity screen with five stateless requests to the shared CrowdApiClient:
 * commodity types, add, edit, commodity spaces and commodity detail. Each request subscribes
 * through RxHelper, so it is tied to the caller's lifecycle provider. Each also uses its own
 * subscriber, which reports the outcome to the callback as a typed value or null. Calls share no
 * fields, so they can be made in any order.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.bean.GoodsSpaceBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;
import com.minovik.module_crowd.contract2.PublishGoodsContract;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * @Desc: Crowdfunding - add commodity related model implementation class
 */
public class PublishGoodsModelImpl implements PublishGoodsContract.PublishGoodsModel {

    @Override
    public void loadGoodsTypes(int page, String id, String secondClass,
            LifecycleProvider provider, ModelCallback<List<PublishGoodsTypeBean>> callback) {
        // The id and secondClass values go to getPublishGoodsTypes unchanged. GoodsTypeSubscriber
        // passes the resulting list on, or null if the payload is not a list.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getPublishGoodsTypes(id, secondClass), provider, new GoodsTypeSubscriber(this, callback));
    }

    @Override
    public void loadGoodsAdd(String goodsInfo, LifecycleProvider provider, ModelCallback<PublishGoodsAddBean> callback) {
        // The goodsInfo string is sent unchanged. Add and edit use separate subscribers, but both
        // report a PublishGoodsAddBean.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .addCommodity(goodsInfo), provider, new GoodsAddSubscriber(this, callback));
    }

    @Override
    public void loadGoodsUpdate(String goodsInfo, LifecycleProvider provider, ModelCallback<PublishGoodsAddBean> callback) {
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .editCommodity(goodsInfo), provider, new GoodsUpdateSubscriber(this, callback));
    }

    @Override
    public void loadGoodsSpaces(LifecycleProvider provider, ModelCallback<List<GoodsSpaceBean>> callback) {
        // The request takes no arguments. The list of spaces comes back through
        // GoodsSpaceSubscriber, or null if the payload is not a list.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getGoodsSpaces(), provider, new GoodsSpaceSubscriber(this, callback));
    }

    @Override
    public void loadCommodityDetail(Long commodityId, LifecycleProvider provider,
            ModelCallback<CrowdCommodityDetailBean> callback) {
        // The detail arrives through CommodityDetailSubscriber, so a payload of the wrong type
        // reaches the callback as null.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getCommodityDetail(commodityId), provider, new CommodityDetailSubscriber(this, callback));
    }

}
