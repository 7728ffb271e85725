/*
 * Handles the reply to a verification-code request: it keeps the returned BaoFuPayResult on the
 * activity, which confirmPay later needs, starts a countdown on the code button, and shows a
 * toast.
 */
package com.calnotra.lib_pay.BaoFuPay;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.widget.VerifyCodeTimer;
import com.calnotra.lib_pay.bean.BaoFuPayResult;

class CodeSendSubscriber extends LoadingSubscriber {
    final PayBaoActivity activity;

    CodeSendSubscriber(PayBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        // Until this assignment runs, confirmPay stops at its null check and sends nothing.
        activity.payResult = (BaoFuPayResult) o;
        activity.countDownTimer = new VerifyCodeTimer(60 * 1000, 1000,
                activity.mGetCode, activity
        );
        activity.countDownTimer.start();
        ToastUtils.showToast("验证码已发送");

    }

    @Override
    protected void _onError(String code, String message, boolean isNetError) {
        super._onError(code, message, isNetError);
    }
}
