/*
 * Routes debounced clicks on the get-code view to PayBaoActivity.onClick, which dispatches by view
 * id to getCode.
 */
package com.calnotra.lib_pay.BaoFuPay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
    final PayBaoActivity_ViewBinding binding;
    final PayBaoActivity activity;

    GetCodeClickListener(PayBaoActivity_ViewBinding binding, PayBaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
