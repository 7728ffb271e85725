/*
 * Click handler for one tab title. It either moves the ViewPager to its index or, without a pager,
 * moves the indicator and notifies the page listener directly.
 */
package com.minovik.lib_common.util;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabNavigatorAdapter tabNavigator;
    final int index;

    TabClickListener(TabNavigatorAdapter tabNavigatorAdapter, int index) {
        this.tabNavigator = tabNavigatorAdapter;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        // In pager mode the indicator follows the pager's own page events. Otherwise nothing else
        // moves it, so both indicator calls are needed, and an offset of 0 puts the line exactly
        // on the tab. indicator and pageListener must not be null in that case.
        if (tabNavigator.usePager) {
            tabNavigator.pager.setCurrentItem(index);
        } else {
            tabNavigator.indicator.onPageSelected(index);
            tabNavigator.indicator.onPageScrolled(index, 0, 0);
            tabNavigator.pageListener.onPageSelected(index);
        }
    }
}
