/*
 * Forwards each debounced click to the publish-goods fragment's onClick, passing the tapped view
 * along.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishGoodsClickListener5 extends DebouncingOnClickListener {
    final PublishGoodsFm_ViewBinding binding;
    final PublishGoodsFm fragment;

    PublishGoodsClickListener5(PublishGoodsFm_ViewBinding binding, PublishGoodsFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class calls this in place of onClick, so rapid repeat taps are filtered
     * first.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
