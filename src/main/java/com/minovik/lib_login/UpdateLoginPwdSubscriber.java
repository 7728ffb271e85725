/*
 * When the request succeeds, opens the common single-fragment host through ARouter and asks it to
 * show the reset-password fragment. It passes along the activity's phone and password and sets the
 * forget-password flag to false.
 */
package com.minovik.lib_login;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_login.constant.LoginConstants.ForgetPwdKeys;
import com.minovik.lib_login.constant.LoginConstants.IntentExtraKeys;

class UpdateLoginPwdSubscriber extends LoadingSubscriber {
  final UpdateLoginPwdAct activity;

  UpdateLoginPwdSubscriber(UpdateLoginPwdAct activity) {
    this.activity = activity;
  }

  @Override
  public void _onNext(Object o) {
    // The payload o is ignored. activity.phone and activity.password are read when the result
    // arrives, so they must be set before then. greenChannel skips ARouter interceptors for this
    // navigation.
    com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/common/SingleFragmentActivity")
            .withString("FragmentPath", "/login/ResetPwdFragment")
            .withString(IntentExtraKeys.PHONE, activity.phone)
            .withBoolean(ForgetPwdKeys.IS_FORGET_PWD, false)
            .withString(IntentExtraKeys.OLD_PWD, activity.password)
            .greenChannel()
            .navigation();
  }
}
