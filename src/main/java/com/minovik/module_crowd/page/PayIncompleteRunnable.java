/*
 * Runnable that shows a "payment not completed" toast. It can be built from either
 * HotPromotionPayCallback or PayCallbackImpl, keeping the one given and leaving the other null,
 * but run uses neither of them.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.util.ToastUtils;

/*package*/ class PayIncompleteRunnable implements Runnable {
    final HotPromotionPayCallback owner;
    final PayCallbackImpl callback;

    PayIncompleteRunnable(HotPromotionPayCallback owner1) {
        owner = owner1;
        callback = null;
    }

    /**
     * Posted to the UI thread by PayCallbackImpl so the toast is shown there.
     */
    PayIncompleteRunnable(PayCallbackImpl callback) {
        this.owner = null;
        this.callback = callback;
    }

    @Override
    public void run() {
        //未完成支付
        ToastUtils.showToast("支付未完成");
    }
}
