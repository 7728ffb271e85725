/*
 * Handles the moment the code input view reports a complete entry: it copies the typed code into
 * the activity and then branches on busType. REGISTER logs in through checkCodePresenter with the
 * phone, the device registration id and the code as an SMS code. RESET_USER_PWD opens the
 * reset-password fragment in a single-fragment host and waits for a result.
 */
package com.minovik.lib_login;

import android.text.TextUtils;

import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_login.view.VerifyCodeView;

class VerifyCodeSubmitListener implements VerifyCodeView.OnInputCompleteListener{
    final VerifyCodeAct activity;

    VerifyCodeSubmitListener(VerifyCodeAct verifyCodeAct) {
        this.activity = verifyCodeAct;
    }

    @Override
    public void onInputIncomplete() {
    }

    @Override
    public void onInputComplete() {
        this.activity.verifyCode = this.activity.mVerifycodeview.getEditContent();
        // Nothing happens if the code or busType is empty, and any other business type is ignored.
        if (!TextUtils.isEmpty(this.activity.verifyCode) && !TextUtils.isEmpty(this.activity.busType)) {
            if (this.activity.busType.equals("REGISTER")) {
                String registrationId = CommonUtils.getRegistrationId();
                // The password argument is empty; the typed code goes as the credential, with type
                // SMS_CODE.
                activity.checkCodePresenter.loginAccount(activity.phone, "", registrationId, activity.verifyCode, "SMS_CODE");
            } else if (this.activity.busType.equals("RESET_USER_PWD")) {
                // Passing the activity and 1024 to navigation starts the screen for a result under
                // request code 1024.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/login/ResetPwdFragment")
                        .withString("phone", this.activity.phone)
                        .withBoolean("isForgetPwd", true)
                        .withString("verifyCode", this.activity.verifyCode)
                        .greenChannel()
                        .navigation(this.activity, 1024);
            }

        }
    }
}
