/*
 * Debounced click handler that holds a SalesBackAmountFragment_ViewBinding and its fragment. Each
 * click that passes DebouncingOnClickListener's repeat filter goes to
 * SalesBackAmountFragment.onClick; the binding is only stored.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalesBackAmountClickListener extends DebouncingOnClickListener {
    final SalesBackAmountFragment_ViewBinding binding;
    final SalesBackAmountFragment fragment;

    SalesBackAmountClickListener(SalesBackAmountFragment_ViewBinding fragmentbinding, SalesBackAmountFragment fragment1) {
        super();
        binding = fragmentbinding;
        fragment = fragment1;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
