/*
 * Swaps between the two title bars of ConfigPromotionSchemeFm as its NestedScrollView scrolls,
 * fading in the second one by how far the page has moved relative to titleHeight.
 */
package com.minovik.module_crowd.page;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

class ScrollTitleSwitchListener implements NestedScrollView.OnScrollChangeListener {
    final ConfigPromotionSchemeFm fragment;

    ScrollTitleSwitchListener(ConfigPromotionSchemeFm configPromotionSchemeFm) {
        this.fragment = configPromotionSchemeFm;
    }

    @Override // android.support.v4.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Nothing happens until titleHeight has been measured above 0, which also keeps the
        // division below from using zero.
        if (this.fragment.titleHeight > 0) {
            if (Math.abs(scrollY) > 0) {
                this.fragment.mLayoutTitle.setVisibility(View.GONE);
                this.fragment.mLayoutTitleTwo.setVisibility(View.VISIBLE);
                ConfigPromotionSchemeFm configPromotionSchemeFm = this.fragment;
                // Example with titleHeight 200: scrollY 40 gives 0.2, shown at the 0.3 floor; 120
                // gives 0.6; 250 passes the height and gives full opacity 1.0.
                configPromotionSchemeFm.scrollRatio = (((float) scrollY) * 1.0f) / ((float) configPromotionSchemeFm.titleHeight);
                if (((float) Math.abs(scrollY)) > ((float) this.fragment.titleHeight)) {
                    this.fragment.mLayoutTitleTwo.setAlpha(1.0f);
                } else if (this.fragment.scrollRatio > 0.3d) {
                    this.fragment.mLayoutTitleTwo.setAlpha(this.fragment.scrollRatio);
                } else {
                    this.fragment.mLayoutTitleTwo.setAlpha(0.3f);
                }
            } else {
                this.fragment.mLayoutTitle.setVisibility(View.VISIBLE);
                this.fragment.mLayoutTitleTwo.setVisibility(View.GONE);
            }
        }
    }
}
