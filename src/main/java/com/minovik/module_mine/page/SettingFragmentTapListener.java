/*
 * A second listener that passes debounced taps from a SettingFragment binding to the same fragment
 * onClick.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFragmentTapListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    SettingFragmentTapListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Behaves the same as SettingFragmentClickListener; the two differ only by name.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
