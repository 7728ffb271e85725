/*
 * Shows a loading view and then loads safe-center data through SafeCenterModel, bound to the
 * view's lifecycle. SafeCenterCallback hides the loading view on both success and error.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.SafeCenterContract;
import com.minovik.lib_interface.model.SafeCenterModel;

public class SafeCenterPresenter extends MvpPresenter<SafeCenterContract.View2> implements SafeCenterContract.Listener {

    @Override
    public void requestSafeCenter() {
        getView().showLoadingView();
        ModelFactory.getModel(SafeCenterModel.class).loadSafeCenter(getView().getRxLifecycle(), new SafeCenterCallback(SafeCenterPresenter.this));
    }
}
