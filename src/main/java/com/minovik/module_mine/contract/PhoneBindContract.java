package com.minovik.module_mine.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface PhoneBindContract {

    interface PhoneBindModel extends IMvpModel {

        void bindPhone(String realName, String phone, LifecycleProvider rxLife, ModelCallback<Object> callback);

        void sendCode(String phone, LifecycleProvider rxLife, ModelCallback<String> callback);
    }

    interface PhoneBindView extends MvpView {

        /**
         * Receives the string that the sendCode request returns.
         */
        void showCode(String code);

        void onBindSuccess();

        /**
         * Only sendCode failures reach this method. A failed bindPhone just closes the loading
         * view.
         */
        void showBindError(String code, String message);
    }

    interface PhoneBindPresenter {

        void bindPhone(String realName, String phone);

        void sendCode(String phone);
    }
}
