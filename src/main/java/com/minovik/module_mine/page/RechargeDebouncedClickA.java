/*
 * Debounced click relay for RechargeFragment: quick repeat taps are filtered out by the base
 * class, then the view goes to the fragment's onClick.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeDebouncedClickA extends DebouncingOnClickListener {
    final RechargeFragment_ViewBinding binding;
    final RechargeFragment fragment;

    RechargeDebouncedClickA(RechargeFragment_ViewBinding binding, RechargeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
