/*
 * Requests a verification code by showing the loading view, then passing phone, type, the view's
 * lifecycle and a ResetVerifyCodeCallback to the NoopResetModel obtained from ModelFactory.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_login.contract.VerifyCodeContract;
import com.minovik.lib_login.model.NoopResetModel;

public class ResetPasswordPresenter extends MvpPresenter<VerifyCodeContract.VerifyCodeView>
        implements VerifyCodeContract.VerifyCodePresenter {

    @Override
    public void requestVerifyCode(String phone, String type) {
        getView().showLoadingView();
        NoopResetModel model = ModelFactory.getModel(NoopResetModel.class);
        model.sendVerifyCode(phone, type, getView().getRxLifecycle(), new ResetVerifyCodeCallback(this));
    }
}
