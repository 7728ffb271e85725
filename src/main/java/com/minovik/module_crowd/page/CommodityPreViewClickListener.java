package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view to CommodityPreViewFragment.onClick.
 * ButterKnife's debouncing base drops a second click that arrives before the first has been handled.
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
        // The same handler serves every bound view, so it must branch on the view.
        fragment.onClick(view);
    }
}
