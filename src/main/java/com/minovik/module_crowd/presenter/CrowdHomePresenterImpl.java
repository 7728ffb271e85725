/*
 * Asks the model for one page of crowd home data in the given sortType and routes the reply
 * through CrowdHomeCallback.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_crowd.contract2.CrowdHomeContract;
import com.minovik.module_crowd.impl.CrowdHomeModelImpl;

public class CrowdHomePresenterImpl extends MvpPresenter<CrowdHomeContract.CrowdHomeView>
        implements CrowdHomeContract.CrowdHomeController {
    @Override
    public void requestCrowdHome(String sortType, int page, int pageSize) {
        // Only page 1 shows the loading view. With page 2 or later the request starts with no
        // indicator, though the callback still dismisses it.
        if (page == 1) {
            getView().showLoadingView();
        }
        ModelFactory.getModel(CrowdHomeModelImpl.class).loadCrowdHome(sortType, page, pageSize,
                getView().getRxLifecycle(), new CrowdHomeCallback(this));
    }
}
