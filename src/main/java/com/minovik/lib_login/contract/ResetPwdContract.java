/*
 * Defines the MVP roles for resetting a password, either by the old password or through an SMS
 * flow. Each path has its own presenter method, model method and view success callback.
 */
package com.minovik.lib_login.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface ResetPwdContract {

    interface ResetPwdView extends MvpView {
        void onResetPwdSuccess();
        void onResetPwdBySmsSuccess();
    }

    interface ResetPwdModel extends IMvpModel {
        /**
         * The password path takes a phone but no business type. The SMS path below takes a
         * business type but no phone.
         */
        void resetPwdByPassword(String smsCode, String stringKeys, String appValue, String phone, LifecycleProvider lifecycle, ModelCallback<Object> callback);
        void resetPwdBySms(String smsCode, String busTypeValue, String stringKeys, String appValue, LifecycleProvider lifecycle, ModelCallback<Object> callback);
    }

    interface ResetPwdPresenter {
        void submitResetPwdByPassword(String password, String rePassword, String appValue, String busTypeValue);
        /**
         * Argument order differs from submitResetPwdByPassword: busTypeValue comes before appValue
         * here, so callers must not swap them.
         */
        void submitResetPwdBySms(String password, String rePassword, String busTypeValue, String appValue);
    }
}
