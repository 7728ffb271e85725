/*
 * Relays debounced taps from a bound control to PromotionAreaFm.onClick.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromotionAreaClickListener extends DebouncingOnClickListener {
    final PromotionAreaFm_ViewBinding binding;

    final PromotionAreaFm fragment;

    PromotionAreaClickListener(PromotionAreaFm_ViewBinding promotionAreaFm_ViewBinding, PromotionAreaFm promotionAreaFm) {
        this.binding = promotionAreaFm_ViewBinding;
        this.fragment = promotionAreaFm;
    }

    /**
     * No view is passed on, so the fragment's onClick cannot tell which control was tapped; rapid
     * repeats are dropped by the base class.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
