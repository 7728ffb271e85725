/*
 * Starts an update check by passing the app id, terminal and version name to CommonRepository and
 * subscribing through RxHelper, bound to the given lifecycle provider. CheckUpdateSubscriber then
 * delivers the result to the callback.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.api.CommonRepository;
import com.minovik.lib_interface.mvp.contract.UpdateContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CheckUpdateModel implements UpdateContract.Model {

    @Override
    public void checkUpdate(String appId, String terminal, String versionName, LifecycleProvider provider, ModelCallback callback) {
        RxHelper.toSubscribe(CommonRepository.getInstance().checkUpdate(appId, terminal, versionName), provider, new CheckUpdateSubscriber(CheckUpdateModel.this, callback));
    }
}
