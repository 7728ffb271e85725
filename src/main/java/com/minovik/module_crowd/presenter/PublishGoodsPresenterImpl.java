/*
 * Runs the publish-goods screen's requests against PublishGoodsModelImpl: goods types, adding or
 * updating a commodity from JSON, storage spaces and one commodity's detail. Each method gets the
 * model from ModelFactory and passes it the view's lifecycle provider and a callback built on this
 * presenter. The callback dismisses the loading view before reporting to the view.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_crowd.contract2.PublishGoodsContract;
import com.minovik.module_crowd.impl.PublishGoodsModelImpl;

public class PublishGoodsPresenterImpl extends MvpPresenter<PublishGoodsContract.PublishGoodsView>
        implements PublishGoodsContract.PublishGoodsController {
    @Override
    public void requestGoodsTypes(int type, String goodsShelfType, String cropAttr) {
        getView().showLoadingView();
        // type goes both to the model and to the callback, so the view learns which type the
        // returned list belongs to.
        ModelFactory.getModel(PublishGoodsModelImpl.class).loadGoodsTypes(type, goodsShelfType,
                cropAttr, getView().getRxLifecycle(), new PublishGoodsTypeCallback(this, type));
    }

    @Override
    public void requestGoodsAdd(String commodityJson) {
        getView().showLoadingView();
        ModelFactory.getModel(PublishGoodsModelImpl.class).loadGoodsAdd(commodityJson,
                getView().getRxLifecycle(), new PublishGoodsAddCallback(this));
    }

    @Override
    public void requestGoodsSpaces() {
        // Unlike the other requests this one does not show the loading view first, yet
        // GoodsSpaceCallback still dismisses it.
        ModelFactory.getModel(PublishGoodsModelImpl.class).loadGoodsSpaces(getView().getRxLifecycle(),
                new GoodsSpaceCallback(this));
    }

    @Override
    public void requestGoodsUpdate(String commodityJson) {
        getView().showLoadingView();
        ModelFactory.getModel(PublishGoodsModelImpl.class).loadGoodsUpdate(commodityJson,
                getView().getRxLifecycle(), new PublishGoodsEditCallback(this));
    }

    @Override
    public void requestCommodityDetail(Long id) {
        getView().showLoadingView();
        ModelFactory.getModel(PublishGoodsModelImpl.class).loadCommodityDetail(id, getView().getRxLifecycle(),
                new CrowdCommodityDetailCallback(this));
    }
}
