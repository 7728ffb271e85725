/*
 * Sends the update-password request through CommonLoader.getVerifyCode, passing phone, vcode,
 * type, password and confirm in that order. RxHelper subscribes a VerifyCodeSubscriber tied to the
 * caller's lifecycle provider, so results reach modelCallback.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class VerifyCodeModel implements UpdatePwdContract.UpdatePwdModel {
    @Override
    public void updatePwd(String phone, String vcode, String type, String password, String confirm, LifecycleProvider lifecycleProvider, ModelCallback<Object> modelCallback) {
        RxHelper.toSubscribe(CommonLoader.getInstance().getVerifyCode(phone, vcode, type, password, confirm),
                lifecycleProvider, new VerifyCodeSubscriber(this, modelCallback));
    }
}
