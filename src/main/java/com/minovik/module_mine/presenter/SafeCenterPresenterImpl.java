/*
 * Shows the loading view, then loads safety-center data through the SafeCenterModelImpl from
 * ModelFactory with a SafeCenterCallback.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_mine.contract.SafeCenterContract;
import com.minovik.module_mine.model.SafeCenterModelImpl;

public class SafeCenterPresenterImpl extends MvpPresenter<SafeCenterContract.SafeCenterView>
        implements SafeCenterContract.SafeCenterPresenter {

    @Override
    public void requestSafeCenter() {
        getView().showLoadingView();
        // The view's lifecycle provider is passed on and composed onto the stream inside
        // SafeCenterModelImpl.
        ModelFactory.getModel(SafeCenterModelImpl.class).
                loadSafeCenter(getView().getRxLifecycle(), new SafeCenterCallback(this));
    }
}
