/*
 * Handles the reply to a password check: an error shows the fragment's wrong password state, while
 * success records the checked password and resets the prompt.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

class PwdFirstSubscriber extends LoadingSubscriber {
    final DealPwdFragment fragment;
    final String password;

    PwdFirstSubscriber(DealPwdFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    protected void _onError(String code, String message, boolean hasData) {
        // Super runs first so the base error handling happens before the wrong password display.
        super._onError(code, message, hasData);
        fragment.showWrongPassword();
    }

    @Override
    public void _onNext(Object responseVo) {
        // The checked password becomes oldPwd and mode becomes FIRST, with the title reset and the
        // forget link hidden.
        fragment.oldPwd = password;
        fragment.mode = "FIRST";
        fragment.mTitle.setText("请输入交易密码");
        fragment.mForgetDealPwd.setVisibility(View.GONE);
    }
}
