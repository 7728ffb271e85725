/*
 * Forwards debounced clicks on bank-card views to MySelfBankCardFragment.onClick, passing the
 * clicked view so the fragment can branch on its id.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankCardClickListener extends DebouncingOnClickListener {
    final MySelfBankCardFragment_ViewBinding binding;
    final MySelfBankCardFragment fragment;

    BankCardClickListener(MySelfBankCardFragment_ViewBinding mySelfBankCardFragment_viewBinding, MySelfBankCardFragment mySelfBankCardFragment) {
        this.binding = mySelfBankCardFragment_viewBinding;
        this.fragment = mySelfBankCardFragment;
    }

    @Override
    public void doClick(View view) {
        // The base class filters rapid repeat clicks before this runs.
        this.fragment.onClick(view);
    }
}
