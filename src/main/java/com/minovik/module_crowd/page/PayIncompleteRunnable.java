package com.minovik.module_crowd.page;

import com.minovik.lib_common.util.ToastUtils;

/*package*/ class PayIncompleteRunnable implements Runnable {
    final HotPromotionPayCallback owner;

    PayIncompleteRunnable(HotPromotionPayCallback owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        ToastUtils.showToast("支付未完成");
    }
}
