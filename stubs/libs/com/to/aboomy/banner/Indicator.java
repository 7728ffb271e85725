// Stand-in replacement for the zguop banner (not served): only the members this app calls.
package com.to.aboomy.banner;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

/** A page indicator the Banner places over its pages and keeps informed of paging. */
public interface Indicator extends ViewPager.OnPageChangeListener {
    View getView();

    RelativeLayout.LayoutParams getParams();

    void initIndicatorCount(int count);
}
