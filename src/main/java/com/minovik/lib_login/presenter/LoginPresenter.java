/*
 * Starts an account login: the loading view is shown first, then LoginModel from ModelFactory
 * receives the credentials, the view's lifecycle and a LoginCallback. The callback hides the
 * loading view again on success or error.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_login.contract.AccountLoginContract;
import com.minovik.lib_login.model.LoginModel;

public class LoginPresenter extends MvpPresenter<AccountLoginContract.AccountLoginView>
        implements AccountLoginContract.AccountLoginPresenter {

    @Override
    public void loginAccount(String account, String password, String graphicCode, String client_id, String secret) {
        getView().showLoadingView();
        LoginModel model = ModelFactory.getModel(LoginModel.class);
        model.accountLogin(account, password, graphicCode, client_id, secret, getView().getRxLifecycle(),
                new LoginCallback(this));
    }
}
