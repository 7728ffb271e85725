/*
 * Debounced ButterKnife click handler for SeckillPromotionFm: doClick forwards the clicked view to
 * the fragment's onClick, and a click arriving before the previous one is handled is dropped.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SeckillPromotionClickListener extends DebouncingOnClickListener {
    final SeckillPromotionFm_ViewBinding binding;
    final SeckillPromotionFm fragment;

    SeckillPromotionClickListener(SeckillPromotionFm_ViewBinding binding, SeckillPromotionFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
