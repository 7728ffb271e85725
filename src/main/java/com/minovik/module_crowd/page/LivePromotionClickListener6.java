/*
 * Debounced ButterKnife click handler for LivePromotionFm; the clicked view is passed unchanged to
 * the fragment's onClick, which decides the action by that view.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LivePromotionClickListener6 extends DebouncingOnClickListener {
    final LivePromotionFm_ViewBinding binding;
    final LivePromotionFm fragment;

    LivePromotionClickListener6(LivePromotionFm_ViewBinding binding, LivePromotionFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
