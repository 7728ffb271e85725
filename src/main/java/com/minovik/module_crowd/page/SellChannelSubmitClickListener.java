/*
 * Debounced click handler for the submit button bound by SellChannelFm_ViewBinding; doClick
 * ignores the view and calls the fragment's no-argument onClick, which runs submit.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SellChannelSubmitClickListener extends DebouncingOnClickListener {
    final SellChannelFm_ViewBinding binding;
    final SellChannelFm fragment;

    SellChannelSubmitClickListener(SellChannelFm_ViewBinding binding, SellChannelFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
