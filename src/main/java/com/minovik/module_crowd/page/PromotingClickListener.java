/*
 * Debounced ButterKnife click handler for PromoteWayFragment: doClick passes the clicked view to
 * the fragment's onClick, and a click arriving before the previous one is handled is dropped.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PromotingClickListener extends DebouncingOnClickListener {
    final PromoteWayFragment_ViewBinding binding;
    final PromoteWayFragment fragment;

    PromotingClickListener(PromoteWayFragment_ViewBinding binding, PromoteWayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
