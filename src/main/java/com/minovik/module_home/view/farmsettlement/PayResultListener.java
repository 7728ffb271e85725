/*
 * Turns payment results into screen feedback for the settlement result fragment. Success asks the
 * fragment to show the result, and one failure status brings up a toast.
 */
package com.minovik.module_home.view.farmsettlement;

import com.minovik.lib_common.base.BaseFragment;
import com.calnotra.lib_pay.util.PayCallback;

class PayResultListener implements PayCallback {
  final FarmSettlementResultFm fragment;

  PayResultListener(FarmSettlementResultFm fragment) {this.fragment = fragment;}

  @Override
  public void onPaySuccess(String payMethod, String resultStatus, String resultInfo) {
    fragment.showPayResult((Object) null);
  }

  @Override
  public void onPayFailure(String payMethod, String resultStatus, String resultInfo) {
    // "6001": the user left the payment before it was completed
    if ("6001".equals(resultStatus)) {
      ((BaseFragment) fragment).mActivity.runOnUiThread(new PayUnfinishedRunnable(this));
    }
  }
}
