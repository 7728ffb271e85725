/*
 * Starts either password-reset request on SmsCodeModel. Both methods show the loading view, obtain
 * the model from ModelFactory and pass their four strings by position along with the view's
 * lifecycle. The password path uses SmsSendCallback and the SMS path uses SmsCheckCallback; each
 * hides the loading view when called.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_login.contract.ResetPwdContract;
import com.minovik.lib_login.model.SmsCodeModel;

public class SmsCodePresenter extends MvpPresenter<ResetPwdContract.ResetPwdView>
        implements ResetPwdContract.ResetPwdPresenter {

    @Override
    public void submitResetPwdByPassword(String mobile, String vailCode, String password, String confirm) {
        getView().showLoadingView();
        SmsCodeModel model = ModelFactory.getModel(SmsCodeModel.class);
        model.resetPwdByPassword(mobile, vailCode, password, confirm, getView().getRxLifecycle(), new SmsSendCallback(this));
    }

    @Override
    public void submitResetPwdBySms(String mobile, String graphicCode, String captcha, String email) {
        getView().showLoadingView();
        SmsCodeModel model = ModelFactory.getModel(SmsCodeModel.class);
        model.resetPwdBySms(mobile, graphicCode, captcha, email, getView().getRxLifecycle(), new SmsCheckCallback(this));
    }
}
