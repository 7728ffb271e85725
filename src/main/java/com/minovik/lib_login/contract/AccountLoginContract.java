/*
 * Defines the MVP roles for account login. The presenter takes the entered credentials and codes,
 * and the model makes the request tied to a lifecycle provider and reports a UserBean through a
 * ModelCallback. The view receives that bean on success.
 */
package com.minovik.lib_login.contract;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface AccountLoginContract {

    interface AccountLoginView extends MvpView {
        void accountLoginSuccess(UserBean userBean);
    }

    interface AccountLoginModel extends IMvpModel {
        /**
         * lifecycle is an RxLifecycle provider, so the request can be bound to the caller's
         * lifecycle.
         */
        void accountLogin(String account, String password, String verifyCode, String imageValue, String appValue,
                          LifecycleProvider lifecycle, ModelCallback<UserBean> callback);
    }

    interface AccountLoginPresenter {
        void loginAccount(String account, String password, String verifyCode, String imageValue, String appValue);
    }
}
