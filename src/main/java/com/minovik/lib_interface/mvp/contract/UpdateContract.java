/*
 * Groups the MVP interfaces for an update check. The Model and Listener take the same app id,
 * terminal and version name. The view is told of a CheckUpdate. UpdateChanged reports a state, url
 * and version code as strings.
 */
package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface UpdateContract {

    interface Model extends IMvpModel {
        /**
         * ModelCallback is used raw here, so the result type is not checked at compile time. The
         * implementation and the view must agree that it is a CheckUpdate.
         */
        void checkUpdate(String appId, String terminal, String versionName, LifecycleProvider provider, ModelCallback modelCallback);
    }

    interface View2 extends MvpView {
        //通知检测更新
        void getUpdateInfoSuccess(CheckUpdate checkUpdate);
    }

    //检测更新
    interface Listener {
        void checkUpdate(String appId, String terminal, String versionName);
    }

    //更新结果
    interface UpdateChanged {
        /**
         * All three values arrive as strings, including versionCode.
         */
        void onUpdateReturned(String state, String url, String versionCode);
    }
}
