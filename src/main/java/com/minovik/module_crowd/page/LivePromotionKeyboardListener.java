/*
 * Listens for soft keyboard changes on behalf of LivePromotionFm: showing the keyboard does
 * nothing, hiding it makes the fragment refresh its pay display, and the height is not used in
 * either case.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.util.KeyboardHelper;

final class LivePromotionKeyboardListener implements KeyboardHelper.KeyboardListener {
    final LivePromotionFm fragment;

    LivePromotionKeyboardListener(LivePromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardShown(int height) {
    }

    @Override
    public void onKeyboardHidden(int height) {
        fragment.refreshPayDisplay();
    }
}
