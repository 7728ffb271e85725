package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.SafeCenter;
import com.minovik.lib_interface.api.CommonRepository;
import com.minovik.lib_interface.mvp.contract.SafeCenterContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SafeCenterModel implements SafeCenterContract.Model {

    /**
     * Results come back through SafeCenterSubscriber, as SafeCenter data or as an error code and
     * message. The request is bound to the given provider's lifecycle.
     */
    @Override
    public void loadSafeCenter(LifecycleProvider provider, ModelCallback<SafeCenter> callback) {
        // Subscribed with binding to the lifecycle provider
        RxHelper.toSubscribe(CommonRepository.getInstance().getSafeCenter().compose(provider.bindToLifecycle()), new SafeCenterSubscriber(SafeCenterModel.this, callback));
    }
}
