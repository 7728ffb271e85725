// Stand-in replacement for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user has pulled far enough to refresh; call finishRefresh when done. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
