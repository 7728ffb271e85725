/*
 * Debounced relay for PrePayAmountFragment; the base class ignores rapid repeat clicks, and each
 * click that passes reaches the fragment's onClick with the tapped view.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrePayAmountClickListener extends DebouncingOnClickListener {
    final PrePayAmountFragment_ViewBinding binding;
    final PrePayAmountFragment fragment;

    PrePayAmountClickListener(PrePayAmountFragment_ViewBinding binding, PrePayAmountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
