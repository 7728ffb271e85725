/*
 * Routes debounced clicks on the pay button to PayBaoActivity.onClick, whose pay branch calls
 * confirmPay and so needs a prior successful code request.
 */
package com.calnotra.lib_pay.BaoFuPay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
    final PayBaoActivity_ViewBinding binding;
    final PayBaoActivity activity;

    PayClickListener(PayBaoActivity_ViewBinding binding, PayBaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
