/*
 * Handles the publish-channel screen's requests: updating or adding a commodity from its JSON
 * form, and loading sell channels and promotion areas. Each method shows the loading view, then
 * calls the matching PublishChannelModelImpl method obtained from ModelFactory. It passes along
 * the view's lifecycle provider and a callback bound to this presenter. Every callback dismisses
 * the loading view on success and on error, so each request that shows it also closes it.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_crowd.contract2.PublishChannelContract;
import com.minovik.module_crowd.impl.PublishChannelModelImpl;

public class PublishChannelPresenterImpl extends MvpPresenter<PublishChannelContract.PublishChannelView>
        implements PublishChannelContract.PublishChannelController {
    @Override
    public void requestGoodsUpdate(String commodityJson) {
        getView().showLoadingView();
        // Add and update both send commodityJson unchanged. Only the callback tells the view which
        // of the two finished.
        ModelFactory.getModel(PublishChannelModelImpl.class).loadGoodsUpdate(commodityJson,
                getView().getRxLifecycle(), new PublishChannelEditCallback(this));
    }

    @Override
    public void requestGoodsAdd(String commodityJson) {
        getView().showLoadingView();
        ModelFactory.getModel(PublishChannelModelImpl.class).loadGoodsAdd(commodityJson,
                getView().getRxLifecycle(), new PublishChannelAddCallback(this));
    }

    @Override
    public void requestSellChannels() {
        getView().showLoadingView();
        ModelFactory.getModel(PublishChannelModelImpl.class).loadSellChannels(getView().getRxLifecycle(),
                new SellChannelCallback(this));
    }

    @Override
    public void requestPromotionAreas() {
        getView().showLoadingView();
        ModelFactory.getModel(PublishChannelModelImpl.class).loadPromotionAreas(getView().getRxLifecycle(),
                new PromotionAreaCallback(this));
    }
}
