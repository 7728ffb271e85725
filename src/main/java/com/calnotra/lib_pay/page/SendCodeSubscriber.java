/*
 * Handles a successful SMS code request for SMSVerifyFragment by starting a countdown on its
 * get-code view and confirming with a toast.
 */
package com.calnotra.lib_pay.page;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.CountdownHelper;
import com.minovik.lib_common.util.ToastUtils;

class SendCodeSubscriber extends LoadingSubscriber {
    final SMSVerifyFragment fragment;

    SendCodeSubscriber(SMSVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        // The countdown's Disposable is stored on the fragment so that the fragment can cancel it
        // later.
        fragment.disposable = CountdownHelper.startCountdown(((BaseFragment) fragment).mActivity, fragment.mGetCode);
        ToastUtils.showToast("验证码已发送");
    }
}
