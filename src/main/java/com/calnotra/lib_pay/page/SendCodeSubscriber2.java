/*
 * After a verification code request succeeds, starts a countdown on the fragment's get code view
 * and shows a sent toast.
 */
package com.calnotra.lib_pay.page;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.util.CountdownHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class SendCodeSubscriber2 extends LoadingSubscriber {
    final CardVerifyFragment fragment;

    SendCodeSubscriber2(CardVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object responseVo) {

        // The countdown handle replaces fragment.disposable; the cast to BaseFragment is how
        // mActivity is reached.
        fragment.disposable = CountdownHelper.startCountdown(((BaseFragment) fragment).mActivity, fragment.mGetCode);
        ToastUtils.showToast("验证码已发送");
    }
}
