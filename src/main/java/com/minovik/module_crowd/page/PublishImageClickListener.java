/*
 * Relays debounced taps on a bound control of PublisGoodsUploadImageFm to its argument-free
 * onClick.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishImageClickListener extends DebouncingOnClickListener {
    final PublisGoodsUploadImageFm_ViewBinding binding;

    final PublisGoodsUploadImageFm fragment;

    PublishImageClickListener(PublisGoodsUploadImageFm_ViewBinding publisGoodsUploadImageFm_ViewBinding, PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.binding = publisGoodsUploadImageFm_ViewBinding;
        this.fragment = publisGoodsUploadImageFm;
    }

    /**
     * No view is passed, so every tap routed here is handled the same way; quick repeat taps are
     * dropped by the base class.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
