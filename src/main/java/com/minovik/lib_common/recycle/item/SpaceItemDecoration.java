/*
 * Applies one fixed set of left, top, right and bottom offsets to every list item, and can leave
 * the item at adapter position 0 without any.
 */
package com.minovik.lib_common.recycle.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same offsets. With includeFirst false the first item gets none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean includeFirst;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this(left, top, right, bottom, true);
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean includeFirst) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.includeFirst = includeFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position, so it is the first data item that goes without offsets, not
        // the first visible child; with (0, 10, 0, 0) the list starts flush and every later item
        // gets 10 on top.
        if (!includeFirst && parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(left, top, right, bottom);
    }
}
