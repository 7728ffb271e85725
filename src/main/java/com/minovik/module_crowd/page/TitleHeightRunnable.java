/*
 * Records the laid-out height of the first title bar as titleHeight, then attaches the scroll
 * listener, so scroll handling begins only once a height is known.
 */
package com.minovik.module_crowd.page;

class TitleHeightRunnable implements Runnable{
    final ConfigPromotionSchemeFm fragment;

    TitleHeightRunnable(ConfigPromotionSchemeFm configPromotionSchemeFm) {
        this.fragment = configPromotionSchemeFm;
    }

    @Override
    public void run() {
        ConfigPromotionSchemeFm configPromotionSchemeFm = this.fragment;
        configPromotionSchemeFm.titleHeight = configPromotionSchemeFm.mLayoutTitle.getHeight();
        this.fragment.setUpScrollListener();
    }
}
