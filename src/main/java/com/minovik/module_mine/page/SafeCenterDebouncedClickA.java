/*
 * Debounced relay for SafeCenterFragment: the base class drops rapid repeat taps, and each
 * accepted click is handed with its view to the fragment's onClick.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeCenterDebouncedClickA extends DebouncingOnClickListener {
    final SafeCenterFragment_ViewBinding binding;
    final SafeCenterFragment fragment;

    SafeCenterDebouncedClickA(SafeCenterFragment_ViewBinding binding, SafeCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
