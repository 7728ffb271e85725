/*
 * Runs the account login request: the five credential strings go unchanged to
 * AccountRepository.login, and RxHelper subscribes a LoginSubscriber under the given lifecycle
 * provider.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.lib_login.contract.AccountLoginContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class LoginModel implements AccountLoginContract.AccountLoginModel {

    @Override
    public void accountLogin(String account, String password, String graphicCode, String client_id, String secret, LifecycleProvider lifecycleProvider, ModelCallback<UserBean> modelCallback) {
        // Only a UserBean result reaches modelCallback.onSuccess; LoginSubscriber drops anything
        // else that is emitted.
        RxHelper.toSubscribe(AccountRepository.getInstance().login(account, password, graphicCode, client_id, secret),
                lifecycleProvider, new LoginSubscriber(this, modelCallback));
    }
}
