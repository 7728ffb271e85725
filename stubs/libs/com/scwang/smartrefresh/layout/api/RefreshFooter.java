// Stand-in replacement for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The view for the bottom of the content (load more). */
public interface RefreshFooter extends RefreshInternal {
}
