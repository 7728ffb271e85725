/*
 * Loads either the detail or the promotion code for one promotion id through
 * PromoteDetailModelImpl. Both methods show the loading view before the request and pass the
 * view's lifecycle provider. PromoteDetailCallback and PromoteTextCallback then dismiss the
 * loading view and report the detail or the code text.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_crowd.contract2.PromoteDetailContract;
import com.minovik.module_crowd.impl.PromoteDetailModelImpl;

public class PromoteDetailPresenterImpl extends MvpPresenter<PromoteDetailContract.PromoteDetailView>
        implements PromoteDetailContract.PromoteDetailController {
    @Override
    public void requestPromoteDetail(Long id) {
        getView().showLoadingView();
        ModelFactory.getModel(PromoteDetailModelImpl.class).loadPromoteDetail(id, getView().getRxLifecycle(),
                new PromoteDetailCallback(this));
    }

    @Override
    public void requestPromoteCode(Long id) {
        getView().showLoadingView();
        ModelFactory.getModel(PromoteDetailModelImpl.class).loadPromoteCode(id, getView().getRxLifecycle(),
                new PromoteTextCallback(this));
    }
}
