/*
 * Satisfies the CheckVerifyCodeContract model with a checkVerifyCode that does nothing: no request
 * is made and modelCallback is not called.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_login.contract.CheckVerifyCodeContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class NoopRegisterModel implements CheckVerifyCodeContract.CheckVerifyCodeModel {

    @Override
    public void checkVerifyCode(String s, String s1, String s2, LifecycleProvider lifecycleProvider, ModelCallback<Object> modelCallback) {

    }
}
