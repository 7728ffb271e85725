/*
 * Starts the four network requests behind the publish-channel screen: sell channels, adding a
 * commodity, editing a commodity and promotion areas. Each method gets an observable from
 * CrowdApiClient.getInstance(). It hands that observable to RxHelper.toSubscribe together with the
 * caller's lifecycle provider and a subscriber built from this model and the callback. No state is
 * kept between calls.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_crowd.bean.PromotionAreaBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.SellChannelBean;
import com.minovik.module_crowd.contract2.PublishChannelContract;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class PublishChannelModelImpl implements PublishChannelContract.PublishChannelModel {
    @Override
    public void loadSellChannels(LifecycleProvider rxLifecycle,
                                 ModelCallback<List<SellChannelBean>> modelCallback) {
        // Results reach modelCallback only through the subscriber built here, never as a return
        // value.
        RxHelper.toSubscribe(CrowdApiClient.getInstance().getSellChannels(), rxLifecycle,
                new SellChannelSubscriber(this, modelCallback));
    }

    @Override
    public void loadGoodsAdd(String commodityJson,
                             LifecycleProvider rxLifecycle,
                             ModelCallback<PublishGoodsAddBean> modelCallback) {
        // commodityJson goes to the API as given. Add and update both report a
        // PublishGoodsAddBean.
        RxHelper.toSubscribe(CrowdApiClient.getInstance().addCommodity(commodityJson), rxLifecycle,
                new PublishGoodsSubscriber(this, modelCallback));
    }

    @Override
    public void loadGoodsUpdate(String commodityJson,
                                LifecycleProvider rxLifecycle,
                                ModelCallback<PublishGoodsAddBean> modelCallback) {
        RxHelper.toSubscribe(CrowdApiClient.getInstance().editCommodity(commodityJson), rxLifecycle,
                new FarmerGoodsSubscriber(this, modelCallback));
    }

    @Override
    public void loadPromotionAreas(LifecycleProvider rxLifecycle,
                                   ModelCallback<List<PromotionAreaBean>> modelCallback) {
        RxHelper.toSubscribe(CrowdApiClient.getInstance().getWarehouseList(), rxLifecycle,
                new PromotionAreaSubscriber(this, modelCallback));
    }
}
