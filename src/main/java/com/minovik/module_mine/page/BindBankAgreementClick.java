/*
 * Debounced click handler for a BindBankFragment control; it hands the tapped view to the
 * fragment's onClick, which decides what the click does from the view it receives.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankAgreementClick extends DebouncingOnClickListener {
    final BindBankFragment_ViewBinding binding;
    final BindBankFragment fragment;

    BindBankAgreementClick(BindBankFragment_ViewBinding binding, BindBankFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
