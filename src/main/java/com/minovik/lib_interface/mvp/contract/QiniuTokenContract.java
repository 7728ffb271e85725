/*
 * Groups the MVP interfaces for fetching a Qiniu upload token. The Listener's requestToken takes
 * no arguments. The Model asks for the token, bound to a LifecycleProvider, and answers through
 * ModelCallback. The view shows either a QiniuTokenBean or an error code and message.
 */
package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface QiniuTokenContract {
    /**
     * Declares no methods of its own; it is View2 under another name.
     */
    interface IView extends View2 {
    }

    interface Model extends IMvpModel {
        void requestToken(LifecycleProvider provider, ModelCallback<QiniuTokenBean> callback);
    }

    interface View2 extends MvpView {
        void showToken(QiniuTokenBean qiniuTokenBean);

        /**
         * Gets the code and message of a failed token request.
         */
        void showTokenError(String code, String message);
    }

    interface Listener {
        void requestToken();
    }
}
