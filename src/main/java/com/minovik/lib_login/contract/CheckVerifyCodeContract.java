/*
 * Defines the MVP roles for checking an SMS code. The presenter submits phone, code and business
 * type, the model makes the lifecycle-bound request, and the view is told on success.
 */
package com.minovik.lib_login.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface CheckVerifyCodeContract {

    interface CheckVerifyCodeView extends MvpView {
        void checkVerifyCodeSuccess();
    }

    interface CheckVerifyCodeModel extends IMvpModel {
        /**
         * The callback is typed Object, and the view's success method takes no arguments, so no
         * result data reaches the view.
         */
        void checkVerifyCode(String phone, String verifyCode, String busType, LifecycleProvider lifecycle, ModelCallback<Object> callback);
    }

    interface CheckVerifyCodePresenter {
        void submitVerifyCode(String phone, String verifyCode, String busType);
    }
}
