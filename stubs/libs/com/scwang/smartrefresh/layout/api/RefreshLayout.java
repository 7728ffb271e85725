// Stand-in replacement for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners and header creators see it. */
public interface RefreshLayout {
    /** Ends the running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Colour resource ids handed to the header and footer (background first). */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
