/*
 * Shows a toast saying the payment was not completed; it is posted to the UI thread by the payment
 * listener.
 */
package com.minovik.module_home.view.farmsettlement;

import com.minovik.lib_common.util.ToastUtils;

class PayUnfinishedRunnable implements Runnable {
  final PayResultListener listener;

  PayUnfinishedRunnable(PayResultListener listener) { this.listener =
      listener;}

  @Override
  public void run() {
    ToastUtils.showToast("支付未完成");
  }
}
