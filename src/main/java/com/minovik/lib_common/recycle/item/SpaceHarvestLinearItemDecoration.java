/*
 * Sets item offsets for a horizontal list so gaps of one size sit before each item and after the
 * last, with a fixed margin above and below.
 */
package com.minovik.lib_common.recycle.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal list spacing: space before every item and after the last one, so n items share n+1
 * equal gaps; edgeSpace above and below each item.
 */
public class SpaceHarvestLinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edgeSpace;

    public SpaceHarvestLinearItemDecoration(int space, int edgeSpace) {
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A missing adapter counts as no items.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = space;
        // Only the last item gets a right gap; with 3 items and space 8, the row reads 8, item, 8,
        // item, 8, item, 8.
        outRect.right = position == count - 1 ? space : 0;
        outRect.top = edgeSpace;
        outRect.bottom = edgeSpace;
    }
}
