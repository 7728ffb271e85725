/*
 * Makes a MagicIndicator follow a ViewPager by registering a listener that forwards each page
 * event to the indicator.
 */
package com.minovik.lib_common.util;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorBinder {
    public static void bindIndicator(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new MagicIndicatorPageListener(indicator));
    }
}
