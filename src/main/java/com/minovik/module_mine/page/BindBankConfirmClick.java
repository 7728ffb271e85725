/*
 * Forwards a debounced tap to BindBankFragment.onClick with the view, so one fragment method
 * serves this control and the form's other relayed buttons alike.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankConfirmClick extends DebouncingOnClickListener {
    final BindBankFragment_ViewBinding binding;
    final BindBankFragment fragment;

    BindBankConfirmClick(BindBankFragment_ViewBinding binding, BindBankFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
