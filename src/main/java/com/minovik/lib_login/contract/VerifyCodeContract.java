/*
 * Defines the MVP roles for requesting an SMS verification code. The presenter passes business
 * type and phone to the model's lifecycle-bound request, and the view hears success or an error.
 */
package com.minovik.lib_login.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface VerifyCodeContract {

    interface VerifyCodeView extends MvpView {
        void getVerifyCodeSuccess();
        /**
         * Errors arrive as a pair of strings, a code and a message.
         */
        void getVerifyCodeError(String errorCode, String errorMsg);
    }

    interface VerifyCodeModel extends IMvpModel {
        /**
         * busType is expected to take a value listed in the comment beside
         * IntentExtraKeys.BUS_TYPE.
         */
        void sendVerifyCode(String busType, String phone, LifecycleProvider lifecycle, ModelCallback<Object> callback);
    }

    interface VerifyCodePresenter {
        void requestVerifyCode(String busType, String phone);
    }
}
