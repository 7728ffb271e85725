/*
 * Stores each Boolean passed to accept in LivePromotionFm.isCustomNumb, so the field holds the
 * most recent value emitted.
 */
package com.minovik.module_crowd.page;

import io.reactivex.functions.Consumer;

final class CustomNumbConsumer implements Consumer<Boolean> {
    final LivePromotionFm fragment;

    CustomNumbConsumer(LivePromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        fragment.isCustomNumb = aBoolean;
    }
}
