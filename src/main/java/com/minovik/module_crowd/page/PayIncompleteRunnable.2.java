package com.minovik.module_crowd.page;

import com.minovik.lib_common.util.ToastUtils;

/**
 * Posted to the UI thread by PayCallbackImpl so the toast is shown there.
 */
final class PayIncompleteRunnable implements Runnable {
    final PayCallbackImpl callback;

    PayIncompleteRunnable(PayCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //未完成支付
        ToastUtils.showToast("支付未完成");
    }
}
