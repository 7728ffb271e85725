/*
 * Declares the view, model and presenter roles for loading safety-center data, which the model
 * reports as a SafeCenter through a callback.
 */
package com.minovik.module_mine.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_mine.bean.SafeCenter;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface SafeCenterContract {

    interface SafeCenterModel extends IMvpModel {

        /**
         * The result or error comes back through callback, not as a return value.
         */
        void loadSafeCenter(LifecycleProvider rxLife, ModelCallback<SafeCenter> callback);
    }

    interface SafeCenterView extends MvpView {

        void showSafeCenter(SafeCenter bean);
    }

    interface SafeCenterPresenter {

        void requestSafeCenter();
    }
}
