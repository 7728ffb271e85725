package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view to CommodityPreViewFragment.onClick.
 */
final class CommodityPreViewClickListener extends DebouncingOnClickListener {
    final CommodityPreViewFragment_ViewBinding binding;
    final CommodityPreViewFragment fragment;

    CommodityPreViewClickListener(CommodityPreViewFragment_ViewBinding binding, CommodityPreViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
