/*
 * Issues the two password-reset requests for ResetPwdContract, each subscribed through RxHelper
 * and bound to the caller's lifecycle provider. Each method picks a repository call and a
 * subscriber. Both subscribers hand any result to the callback typed as Object, so neither checks
 * the reply's type.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.lib_login.contract.ResetPwdContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SmsCodeModel implements ResetPwdContract.ResetPwdModel {

    /**
     * The four strings reach resetPassword in the same order they arrive.
     */
    @Override
    public void resetPwdBySms(String mobile, String vailCode, String password, String confirm, LifecycleProvider lifecycleProvider, ModelCallback<Object> modelCallback) {
        // The SMS path pairs AccountRepository.resetPassword with CheckSmsSubscriber.
        RxHelper.toSubscribe(AccountRepository.getInstance().resetPassword(mobile, vailCode, password, confirm),
                lifecycleProvider, new CheckSmsSubscriber(this, modelCallback));
    }

    @Override
    public void resetPwdByPassword(String mobile, String graphicCode, String captcha, String email, LifecycleProvider lifecycleProvider, ModelCallback<Object> modelCallback) {
        // The password path pairs AccountRepository.changePassword with SendSmsSubscriber, and its
        // arguments are passed in the order received.
        RxHelper.toSubscribe(AccountRepository.getInstance().changePassword(mobile, graphicCode, captcha, email),
                lifecycleProvider, new SendSmsSubscriber(this, modelCallback));
    }
}
