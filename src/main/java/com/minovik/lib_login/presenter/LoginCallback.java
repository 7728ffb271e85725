/*
 * Reports the login result to LoginPresenter's view: both outcomes hide the loading view, success
 * also hands over the UserBean, and an error passes nothing further to the view.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.callback.ModelCallback;

class LoginCallback implements ModelCallback<UserBean> {

    private final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBean userBean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().accountLoginSuccess(userBean);
    }

    @Override
    public void onError(String code, String errorMsg) {
        presenter.getView().dismissLoadingView();
    }
}
