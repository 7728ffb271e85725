/*
 * Routes debounced clicks on the back icon to PayBaoActivity.onClick, which matches the pay_back
 * id and finishes the activity.
 */
package com.calnotra.lib_pay.BaoFuPay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBackClickListener extends DebouncingOnClickListener {
    final PayBaoActivity_ViewBinding binding;
    final PayBaoActivity activity;

    PayBackClickListener(PayBaoActivity_ViewBinding binding, PayBaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
