// Stand-in replacement for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * What a header or footer must do for SmartRefreshLayout: give its view, take the primary colours,
 * start its animation when a refresh starts and end it when the refresh finishes (returning how
 * many milliseconds to keep showing before it is hidden).
 */
public interface RefreshInternal {
    View getView();

    void setPrimaryColors(int... colors);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(RefreshLayout refreshLayout, boolean success);
}
