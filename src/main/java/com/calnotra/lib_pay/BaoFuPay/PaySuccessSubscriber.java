/*
 * Handles a successful confirmBaoFuPay reply by showing a toast and closing the activity; nothing
 * else on the screen is updated.
 */
package com.calnotra.lib_pay.BaoFuPay;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;

class PaySuccessSubscriber extends LoadingSubscriber {
    final PayBaoActivity activity;

    PaySuccessSubscriber(PayBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        ToastUtils.showToast("支付成功");
        activity.finish();
    }
}
