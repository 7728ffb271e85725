/*
 * Hands a debounced click on a bound view straight to the publish-goods fragment's onClick with
 * that view.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishGoodsFmClickListener extends DebouncingOnClickListener {
    final PublishGoodsFm_ViewBinding binding;
    final PublishGoodsFm fragment;

    PublishGoodsFmClickListener(PublishGoodsFm_ViewBinding binding, PublishGoodsFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Reached through the debouncing base class, so quick double taps collapse into one call.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
