/*
 * Checks the phone field before requesting a code: the trimmed text must be non-empty and pass
 * CommonUtils.validatePhoneInput, and only then goes to submitVerify; otherwise a toast names the
 * problem.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.view.View;

import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ToastUtils;

class BindBankPhoneClickListener implements View.OnClickListener {
    final BindBankFragment fragment;

    BindBankPhoneClickListener(BindBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a field holding only spaces counts as empty.
        if (!TextUtils.isEmpty(this.fragment.mPhoneNum.getText().toString().trim())) {
            if (CommonUtils.validatePhoneInput(this.fragment.mPhoneNum.getText().toString().trim())) {
                this.fragment.submitVerify(this.fragment.mPhoneNum.getText().toString().trim());
            } else {
                ToastUtils.showToast("手机号格式不对");
            }
        } else {
            ToastUtils.showToast("手机号不能为空");
        }
    }
}
