/*
 * Passes debounced clicks from a SettingFragment binding to the fragment's onClick, which
 * dispatches by view id.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFragmentClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    SettingFragmentClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Only the fragment is used; the binding field is kept but not read here.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
