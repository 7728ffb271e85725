/*
 * Implements the CheckVerifyCodeContract presenter with an empty submitVerifyCode, so submitting a
 * code shows nothing and reaches no model.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_login.contract.CheckVerifyCodeContract;

public class RegisterPresenter extends MvpPresenter<CheckVerifyCodeContract.CheckVerifyCodeView>
        implements CheckVerifyCodeContract.CheckVerifyCodePresenter {

    @Override
    public void submitVerifyCode(String phone, String codeType, String vcode) {

    }
}
