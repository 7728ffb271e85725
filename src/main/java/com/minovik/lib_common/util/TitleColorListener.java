/*
 * Changes a tab title's colour and size as the navigator selects and deselects it, reading both
 * colours from the shared adapter.
 */
package com.minovik.lib_common.util;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TitleColorListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final TabNavigatorAdapter tabNavigator;
    final TextView titleView;

    TitleColorListener(TabNavigatorAdapter tabNavigatorAdapter, TextView textView) {
        this.tabNavigator = tabNavigatorAdapter;
        this.titleView = textView;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Deselected titles use normalColor at 14sp, and selected ones use selectedColor at 15sp,
        // so the change is a jump rather than a fade.
        titleView.setTextColor(Color.parseColor(tabNavigator.normalColor));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(Color.parseColor(tabNavigator.selectedColor));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    /**
     * Empty, so nothing changes during a swipe. Only onSelected and onDeselected update the title.
     */
    @Override
    public void onEnter(int index, int totalCount, float percent,
                  boolean isRightToLeft) {
    }

    @Override
    public void onLeave(int index, int totalCount, float percent,
                  boolean isRightToLeft) {
    }
}
