/*
 * Passes each ViewPager page-change callback unchanged to the MagicIndicator method of the same
 * name. The indicator then tracks scrolling, selection and scroll state without holding the
 * ViewPager.
 */
package com.minovik.lib_common.util;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

final class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {

    final MagicIndicator indicator;

    MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void onPageSelected(int position) {
        this.indicator.onPageSelected(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
        this.indicator.onPageScrollStateChanged(state);
    }
}
