/*
 * Debounced ButterKnife click handler for LivePromotionFm: doClick passes the clicked view to the
 * fragment's onClick, which tells the views apart by the view it receives.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LivePromotionClickListener extends DebouncingOnClickListener {
    final LivePromotionFm_ViewBinding binding;
    final LivePromotionFm fragment;

    LivePromotionClickListener(LivePromotionFm_ViewBinding binding, LivePromotionFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
