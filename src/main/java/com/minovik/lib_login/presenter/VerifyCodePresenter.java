/*
 * Submits a password update: the loading view is shown, then VerifyCodeModel from ModelFactory
 * gets the five strings, the view's lifecycle and a VerifyCodeCallback, which hides the loading
 * view on success or error.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.minovik.lib_login.model.VerifyCodeModel;

public class VerifyCodePresenter extends MvpPresenter<UpdatePwdContract.UpdatePwdView>
        implements UpdatePwdContract.UpdatePwdPresenter {
    @Override
    public void submitUpdatePwd(String mobile, String vcode, String type, String password, String confirm) {
        getView().showLoadingView();
        VerifyCodeModel model = ModelFactory.getModel(VerifyCodeModel.class);
        model.updatePwd(mobile, vcode, type, password, confirm, getView().getRxLifecycle(), new VerifyCodeCallback(this));
    }
}
