/*
 * Drives three separate loads for the promotion configuration view, each keyed by serviceId:
 * config detail, amount count and pay ways. Every method shows the loading view and gets
 * PromoteConfigModelImpl through ModelFactory. It then passes the view's lifecycle provider and a
 * callback bound to this presenter. That callback dismisses the loading view and reports to a view
 * method specific to that request.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_crowd.contract2.PromoteConfigContract;
import com.minovik.module_crowd.impl.PromoteConfigModelImpl;

public class PromoteConfigPresenterImpl extends MvpPresenter<PromoteConfigContract.PromoteConfigView>
        implements PromoteConfigContract.PromoteConfigController {
    @Override
    public void requestConfigDetail(String serviceId, String configId) {
        getView().showLoadingView();
        ModelFactory.getModel(PromoteConfigModelImpl.class).loadConfigDetail(serviceId, configId,
                getView().getRxLifecycle(), new PromoteConfigCallback(this));
    }

    @Override
    public void requestAmountCount(String serviceId) {
        getView().showLoadingView();
        ModelFactory.getModel(PromoteConfigModelImpl.class).loadAmountCount(serviceId,
                getView().getRxLifecycle(), new PromoteAmountCallback(this));
    }

    @Override
    public void requestPayWays(String serviceId) {
        getView().showLoadingView();
        ModelFactory.getModel(PromoteConfigModelImpl.class).loadPayWays(serviceId,
                getView().getRxLifecycle(), new PromotePayWayCallback(this));

    }


}
