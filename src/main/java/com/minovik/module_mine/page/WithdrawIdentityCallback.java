/*
 * Dialog callback for the withdraw screen that opens the identity card screen on confirm. Cancel
 * and dismiss are ignored.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.utils.DialogUtils;

class WithdrawIdentityCallback implements DialogUtils.DialogListener {
  final WithdrawFragment fragment;

  WithdrawIdentityCallback(WithdrawFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    // No arguments are passed. The fragment reference is stored but not read in this callback.
    ARouter.getInstance().build("/common/SingleFragmentActivity")
        .withString("FragmentPath", "/mine/IdentityCardFragment")
        .navigation();
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onDismiss() {
  }
}
