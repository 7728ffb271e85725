package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.UpdateContract;
import com.minovik.lib_interface.model.CheckUpdateModel;

public class CheckUpdatePresenter extends MvpPresenter<UpdateContract.View2> implements UpdateContract.Listener {

    @Override
    public void onUpdateResult(String appId, String versionCode, String channel) {
        // No loading view is shown first, so CheckUpdateCallback only passes the update info on
        // and dismisses nothing.
        ModelFactory.getModel(CheckUpdateModel.class).checkUpdate(appId, versionCode, channel, getView().getRxLifecycle(), new CheckUpdateCallback(CheckUpdatePresenter.this));
    }
}
