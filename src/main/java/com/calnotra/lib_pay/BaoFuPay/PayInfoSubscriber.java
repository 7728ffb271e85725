/*
 * Receives the order details requested in setupLayout and passes them, cast to PayInformation, to
 * setView to fill the screen.
 */
package com.calnotra.lib_pay.BaoFuPay;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.calnotra.lib_pay.bean.PayInformation;

/**
 * 支付订单信息，接口返回结果监听器
 */
class PayInfoSubscriber extends LoadingSubscriber {
    final PayBaoActivity activity;

    PayInfoSubscriber(PayBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        activity.setView((PayInformation) o);
    }
}
