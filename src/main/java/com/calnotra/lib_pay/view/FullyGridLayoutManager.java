/*
 * Grid layout manager that measures to the full height of its content and never scrolls vertically
 * itself.
 */
package com.calnotra.lib_pay.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that measures to the height of all its rows, so a keypad RecyclerView with wrap_content
 * shows every key without scrolling (nested scrolling is off on the page).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Lets a wrap_content RecyclerView measure all of its rows.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is refused, so the list never scrolls by itself.
        return false;
    }
}
