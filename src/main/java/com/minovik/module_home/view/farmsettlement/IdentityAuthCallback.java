/*
 * Dialog listener for the certification prompt on the notes screen. Confirming opens the identity
 * card fragment in the shared single-fragment activity; cancel and dismiss do nothing.
 */
package com.minovik.module_home.view.farmsettlement;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.DialogManager;

class IdentityAuthCallback implements DialogManager.DialogListener {
  final FarmSettlementTipFm fragment;

  IdentityAuthCallback(FarmSettlementTipFm fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onConfirm() {
    // Navigation uses no request code, so no activity result comes back from this screen.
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
