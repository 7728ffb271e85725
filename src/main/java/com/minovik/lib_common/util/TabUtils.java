/*
 * Builds a CommonNavigator for a tab bar and, in bindTabs, wires it to a ViewPager of fragments.
 * createNavigator and createNavigatorWithIndicator fill in the shared layout and fixed colour
 * strings and delegate to buildNavigator. buildNavigator creates the TabNavigatorAdapter that
 * holds the click and selection settings. The first entry point passes a pager and sets pager
 * mode. The second passes no pager and relies on the given indicator and listener.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.minovik.lib_common.R;
import com.minovik.lib_common.adapter.TabFragmentAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TabUtils {

    public static CommonNavigator createNavigator(Context context, String[] titles, ViewPager pager, boolean usePager) {
        // Arguments map by position onto buildNavigator. The caller's usePager therefore lands in
        // adjustMode, while pager mode for clicks is fixed to true.
        return buildNavigator(context, titles, R.layout.layout_magictab_common,
                "#333333", "#999999", "#734bd8", pager, true, null, null, usePager);
    }

    public static CommonNavigator createNavigatorWithIndicator(Context context, String[] titles,
                                                               MagicIndicator indicator,
                                                               OnPageSelectedListener pageListener,
                                                               boolean usePager) {
        // Here pager mode is fixed to false and pager is null, so clicks are served by indicator
        // and pageListener, which must not be null. The caller's usePager again sets adjustMode.
        return buildNavigator(context, titles, R.layout.layout_magictab_common,
                "#333333", "#999999", "#734bd8", null, false, indicator, pageListener, usePager);
    }

    public static void bindTabs(Context context, MagicIndicator indicator, List<Fragment> fragments,
                                String[] titles, FragmentManager fragmentManager,
                                ViewPager pager, boolean usePager) {
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(fragments, titles, fragmentManager, context);
        pager.setAdapter(tabFragmentAdapter);
        //初始化magic indicator
        CommonNavigator commonNavigator = TabUtils.createNavigator(context, titles, pager, usePager);
        // An offscreen limit equal to the fragment count keeps every page alive once created, so
        // switching tabs does not rebuild fragments.
        pager.setOffscreenPageLimit(fragments.size());
        indicator.setNavigator(commonNavigator);
        //让MagicIndicator和ViewPager联动起来的辅助类
        IndicatorBinder.bindIndicator(indicator, pager);
    }

    public static CommonNavigator buildNavigator(Context context, String[] strings,
                                                 int layoutRes,
                                                 String selectedColor, String normalColor,
                                                 String indicatorColor,
                                                 ViewPager pager, boolean usePager,
                                                 MagicIndicator indicator,
                                                 OnPageSelectedListener pageListener,
                                                 boolean adjustMode) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A pivot of 0.5 scrolls the bar so the selected tab sits near the middle when the titles
        // overflow.
        commonNavigator.setScrollPivotX(0.5f);
        // With adjust mode on, the titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(adjustMode);
        //创建一个适配器
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(strings, layoutRes,
                selectedColor, normalColor, usePager, pager,
                indicator, pageListener,indicatorColor);
        //设置适配器
        commonNavigator.setAdapter(navigatorAdapter);
        return commonNavigator;
    }

    /**
     * Receives the tapped tab index in non-pager mode, after the indicator has already moved.
     */
    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
}
