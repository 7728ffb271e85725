/*
 * Dialog callback for the withdraw screen. On confirm, it opens the card verification screen to
 * set a payment password. Cancel and dismiss have no effect.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.utils.DialogUtils;

class WithdrawSetPasswordCallback implements DialogUtils.DialogListener {
  final WithdrawFragment fragment;

  WithdrawSetPasswordCallback(WithdrawFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    // Sends "jumpFromWhere" as the string "formPaySetPassw" and "hasPwd" as false, so the verify
    // screen is opened for a user without a password.
    ARouter.getInstance().build("/common/SingleFragmentActivity")
        .withString("FragmentPath", "/pay/CardVerifyFragment")
        .withString("jumpFromWhere", "formPaySetPassw" )
        .withBoolean("hasPwd",false)
        .navigation();
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onDismiss() {
  }
}
