/*
 * Forwards each click to DefaultPromotionFm.onClick; the DebouncingOnClickListener base decides
 * when doClick runs, so rapid repeated taps are filtered there. The listener also keeps the
 * binding it was created from.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultPromotionClickListener extends DebouncingOnClickListener {
    final DefaultPromotionFm_ViewBinding binding;
    final DefaultPromotionFm fragment;

    DefaultPromotionClickListener(DefaultPromotionFm_ViewBinding binding, DefaultPromotionFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
