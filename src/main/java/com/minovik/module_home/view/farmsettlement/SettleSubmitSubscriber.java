/*
 * Completes a successful settlement submission. It closes the loading view, opens the result
 * screen with the deposit and an audit-status check flag, and then closes the application screen.
 */
package com.minovik.module_home.view.farmsettlement;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class SettleSubmitSubscriber extends LoadingSubscriber {
  final FarmSettlementApplyFm fragment;

  SettleSubmitSubscriber(FarmSettlementApplyFm fragment) {
    super();
    this.fragment=fragment;
  }

  @Override
  protected void _onError(String code, String msg, boolean toastErrMsg) {
    super._onError(code, msg, toastErrMsg);
    fragment.dismissLoadingView();
  }

  @Override
  public void _onNext(Object o) {
    fragment.dismissLoadingView();
    ARouter.getInstance().build("/common/SingleFragmentActivity")
        .withString("FragmentPath", "/home/FarmSettlementResultFm")
        .withString("deposit", fragment.deposit)
        .withBoolean("check_settle_auditStatus", true)
        .navigation();
    // Result code 4097 matches the request code that FarmSettlementTipFm uses. The result is set
    // before finish so that it goes out with the closing activity.
    fragment.mActivity.setResult(4097);
    fragment.mActivity.finish();
  }
}
