/*
 * After a code is sent, shows a toast and opens the verify-code screen with busType RESET_USER_PWD
 * and the safeCenter phone number; greenChannel makes ARouter skip its interceptors for this
 * navigation.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;

class SafeCenterCodeSubscriber extends LoadingSubscriber {
    final SafeCenterFragment fragment;

    SafeCenterCodeSubscriber(SafeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object obj) {
        ToastUtils.showToast("验证码已发送");
        ARouter.getInstance().build("/login/VerifyCodeAct").withString("busType", "RESET_USER_PWD").withString("phone", this.fragment.safeCenter.phoneNo).greenChannel().navigation();
    }
}
