/*
 * Defines the MVP roles for changing a password. The presenter submits the phone, passwords and
 * business type, the model makes the lifecycle-bound request, and the view hears success or a
 * string error code and message.
 */
package com.minovik.lib_login.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface UpdatePwdContract {

    interface UpdatePwdView extends MvpView {
        void getVerifyCodeSuccess();
        void getVerifyCodeError(String errorCode, String errorMsg);
    }

    interface UpdatePwdModel extends IMvpModel {
        void updatePwd(String phone, String password, String busType, String rePassWord, String verifyCode,
                       LifecycleProvider lifecycle, ModelCallback<Object> callback);
    }

    interface UpdatePwdPresenter {
        /**
         * Takes oldPassword, but the model's updatePwd has no such parameter and takes a
         * verifyCode instead, so the two signatures don't match one to one.
         */
        void submitUpdatePwd(String phone,String oldPassword, String password,String busType, String rePassWord);
    }
}
