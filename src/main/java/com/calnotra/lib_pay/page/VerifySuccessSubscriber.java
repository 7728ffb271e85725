/*
 * When card verification succeeds, shows a success toast, opens the deal password page with the
 * code given at construction, then finishes the current activity.
 */
package com.calnotra.lib_pay.page;

import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class VerifySuccessSubscriber extends LoadingSubscriber {

    final CardVerifyFragment fragment;
    final String code;

    VerifySuccessSubscriber(CardVerifyFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void _onNext(Object responseVo) {

        ToastUtils.showToast("校验成功");
        fragment.openDealPwdPage(code);
        fragment.getActivity().finish();
    }
}
