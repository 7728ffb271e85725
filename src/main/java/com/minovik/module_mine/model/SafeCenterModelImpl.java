/*
 * Loads the safety-center data from MineRepository, binds the stream to the caller's lifecycle,
 * and subscribes a SafeCenterSubscriber that reports to the callback.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.bean.SafeCenter;
import com.minovik.module_mine.repository.MineRepository;
import com.minovik.module_mine.contract.SafeCenterContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SafeCenterModelImpl implements SafeCenterContract.SafeCenterModel {

    @Override
    public void loadSafeCenter(LifecycleProvider rxLife, ModelCallback<SafeCenter> callback) {
        // The binding is composed onto the observable and the two-argument toSubscribe is used; a
        // null rxLife throws NullPointerException here before anything subscribes.
        RxHelper.toSubscribe(MineRepository.getInstance().
                getSafetyInfo().compose(rxLife.bindToLifecycle()), new SafeCenterSubscriber(this, callback));
    }
}
