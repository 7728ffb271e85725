/*
 * Forwards an update check to the CheckUpdateModel obtained from ModelFactory, bound to the view's
 * Rx lifecycle. Unlike the other presenters here, it shows no loading view first, and
 * CheckUpdateCallback handles the result.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.UpdateContract;
import com.minovik.lib_interface.model.CheckUpdateModel;

public class CheckUpdatePresenter extends MvpPresenter<UpdateContract.View2> implements UpdateContract.Listener {

    @Override
    public void checkUpdate(String appId, String terminal, String versionName) {
        ModelFactory.getModel(CheckUpdateModel.class).checkUpdate(appId, terminal, versionName, getView().getRxLifecycle(), new CheckUpdateCallback(CheckUpdatePresenter.this));
    }
}
