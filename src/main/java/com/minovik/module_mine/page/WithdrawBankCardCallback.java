/*
 * Dialog callback for the withdraw screen. On confirm, it opens the bank card screen with the
 * user's name, ID number and phone, taken from the fragment's safeCenter. Cancel and dismiss do
 * nothing.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.utils.DialogUtils;

class WithdrawBankCardCallback implements DialogUtils.DialogListener {
  final WithdrawFragment fragment;

  WithdrawBankCardCallback(WithdrawFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    // safeCenter is read when the user confirms, not when the callback is built, so the values
    // current at that moment are sent.
    ARouter.getInstance().build("/common/SingleFragmentActivity")
        .withString("FragmentPath", "/mine/BankCartFragment2")
        .withString("name", fragment.safeCenter.name)
        .withString("cardId", fragment.safeCenter.idNo)
        .withString("phone",fragment.safeCenter.phoneNo)
        .navigation();
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onDismiss() {
  }
}
