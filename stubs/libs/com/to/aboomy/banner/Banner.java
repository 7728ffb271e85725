// Stand-in replacement for the zguop banner (not served): only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/** Pages made by a HolderCreator in a support ViewPager, with an optional Indicator on top. */
public class Banner extends RelativeLayout {
    private final ViewPager viewPager;
    private Indicator indicator;
    private HolderCreator holderCreator;
    private final List<Object> pages = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Replaces the indicator; it is added over the pages with its own layout params. */
    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            viewPager.removeOnPageChangeListener(this.indicator);
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            View view = indicator.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, indicator.getParams());
            viewPager.addOnPageChangeListener(indicator);
        }
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** Shows these pages from the first one. */
    public void setPages(List<?> pages) {
        this.pages.clear();
        if (pages != null) {
            this.pages.addAll(pages);
        }
        // This stub neither loops nor turns pages by itself; the library's Banner by default pages
        // endlessly and plays automatically.
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(0, false);
        if (indicator != null) {
            indicator.initIndicatorCount(this.pages.size());
            indicator.onPageSelected(0);
        }
    }

    private final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = holderCreator == null ? null : holderCreator.createView(getContext(), position, pages.get(position));
            if (view == null) {
                view = new View(getContext());
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
