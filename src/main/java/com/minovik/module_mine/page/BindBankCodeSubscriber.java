/*
 * Handles a successful verification-code request for bank binding: stores the returned
 * BindBankCode on the fragment, starts a countdown on the get-code control and shows a code-sent
 * toast.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.widget.VerifyCodeTimer;
import com.minovik.module_mine.bean.BindBankCode;

class BindBankCodeSubscriber extends LoadingSubscriber {
    final BindBankFragment fragment;

    BindBankCodeSubscriber(BindBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        this.fragment.bindCode = (BindBankCode) o;
        // 60000 ms in total at 1000 ms ticks gives a 60-step countdown.
        this.fragment.countDownTimer = new VerifyCodeTimer(60000L, 1000L, this.fragment.mGetCode, this.fragment.getActivity());
        this.fragment.countDownTimer.start();
        ToastUtils.showToast("验证码已发送");
    }
}
