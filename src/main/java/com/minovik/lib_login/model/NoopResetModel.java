/*
 * Implements VerifyCodeContract's model with an empty sendVerifyCode, so no request starts and the
 * passed callback is not invoked.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_login.contract.VerifyCodeContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class NoopResetModel implements VerifyCodeContract.VerifyCodeModel {

    @Override
    public void sendVerifyCode(String phone, String type, LifecycleProvider lifecycleProvider, ModelCallback modelCallback) {

    }
}
