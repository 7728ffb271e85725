/*
 * Sends taps on another ConfigPromotionSchemeFm control to the fragment's shared onClick, which
 * tells controls apart by the view it receives.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigPromotionSchemeFourthClickListener extends DebouncingOnClickListener {
    final ConfigPromotionSchemeFm_ViewBinding binding;

    final ConfigPromotionSchemeFm fragment;

    ConfigPromotionSchemeFourthClickListener(ConfigPromotionSchemeFm_ViewBinding configPromotionSchemeFm_ViewBinding, ConfigPromotionSchemeFm configPromotionSchemeFm) {
        this.binding = configPromotionSchemeFm_ViewBinding;
        this.fragment = configPromotionSchemeFm;
    }

    /**
     * Reached only through the debouncing base class, so a rapid double tap does not run the
     * handler twice.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
