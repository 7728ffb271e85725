/*
 * Passes a successful update check to the presenter's view through getUpdateInfoSuccess. onError
 * does nothing, and CheckUpdateSubscriber never calls it, so failures produce no view call.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;

class CheckUpdateCallback implements ModelCallback<CheckUpdate> {

    final CheckUpdatePresenter presenter;

    CheckUpdateCallback(CheckUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CheckUpdate bean) {

        presenter.getView().getUpdateInfoSuccess(bean);
    }

    @Override
    public void onError(String code, String message) {

    }
}
