/*
 * Groups the MVP interfaces for the security summary. The Model loads a SafeCenter, bound to a
 * LifecycleProvider, and answers through ModelCallback. The view receives the loaded summary.
 */
package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.SafeCenter;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * MVP contract for loading the security summary; requestSafeCenter asks for it to be loaded.
 */
public interface SafeCenterContract {

    interface Model extends IMvpModel{
        /**
         * Takes no request parameters. The LifecycleProvider ties the load to a screen's
         * lifecycle, and the callback delivers a SafeCenter.
         */
        void loadSafeCenter(LifecycleProvider provider, ModelCallback<SafeCenter> modelCallback);
    }

    interface View2 extends MvpView {
        /**
         * There is no error method, so a view built on this contract has no hook here for a failed
         * load.
         */
        void showSafeCenter(com.minovik.lib_interface.bean.SafeCenter center);
    }

    interface Listener {
        void requestSafeCenter();
    }
}
