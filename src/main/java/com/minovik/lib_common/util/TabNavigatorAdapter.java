/*
 * Supplies MagicIndicator's CommonNavigator with one title view per string and a single line
 * indicator. Its final fields hold the whole tab setup. The TitleColorListener and
 * TabClickListener it creates for each title read those fields, so colours, pager and listener are
 * fixed for the adapter's lifetime. Colour strings are parsed with Color.parseColor when used, so
 * they must be in a form it accepts, such as #RRGGBB.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.minovik.lib_common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

final class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final String[] titles;
    final int layoutRes;
    final String selectedColor;
    final String normalColor;
    final boolean usePager;
    final ViewPager pager;
    final MagicIndicator indicator;
    final TabUtils.OnPageSelectedListener pageListener;
    final String indicatorColor;

    TabNavigatorAdapter(String[] strings, int layoutRes,
                        String selectedColor, String normalColor, boolean usePager,
                        ViewPager pager, MagicIndicator indicator,
                        TabUtils.OnPageSelectedListener pageListener, String indicatorColor) {
        this.titles = strings;
        this.layoutRes = layoutRes;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        this.usePager = usePager;
        this.pager = pager;
        this.indicator = indicator;
        this.pageListener = pageListener;
        this.indicatorColor = indicatorColor;
    }

    //标题数量
    @Override
    public int getCount() {
        // A null array counts as zero tabs instead of failing.
        return titles == null ? 0 : titles.length;
    }

    //创建标题view
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        //设置自定义布局
        commonPagerTitleView.setContentView(layoutRes);
        // layoutRes must contain a TextView with id tv_title. index comes from the navigator and
        // stays below getCount().
        final TextView titleView = commonPagerTitleView.findViewById(R.id.tv_title);
        titleView.setText(titles[index]);
        // Both listeners share this adapter, so the selection colours and click mode come from its
        // fields.
        commonPagerTitleView.setOnPagerTitleChangeListener(new TitleColorListener(this, titleView));
        commonPagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return commonPagerTitleView;
    }

    //创建指示器
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY, so the line takes the width set below rather than the title's. Height 3,
        // width 40 and radius 2 all go through UIUtil.dip2px with the context.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3d));
        indicator.setLineWidth(UIUtil.dip2px(context, 40d));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2d));
        // While the line slides between tabs, its start edge accelerates and its end edge
        // decelerates with factor 2.0.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // Color.parseColor throws IllegalArgumentException if indicatorColor is in an unknown
        // format.
        indicator.setColors(Color.parseColor(this.indicatorColor));
        return indicator;
    }
}
