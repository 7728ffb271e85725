/*
 * Reserves room under every cell, and to the right of every cell except those in the last column,
 * then paints the divider drawable into that room. The drawable is read from the context theme
 * once, in the constructor. Without one, no space is reserved and nothing is drawn. Offsets and
 * drawing use the same width and height helpers, so the painted lines fit the gaps.
 */
package com.calnotra.lib_pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below and to the right of every cell of a grid (the keypad lines).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Null when the theme sets no listDivider.
     */
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray has to be recycled once the drawable has been read from it.
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager counts as one column, so (position + 1) % 1 is always 0 and no
        // cell gets a right offset.
        return 1;
    }

    private int dividerHeight() {
        // A drawable with no intrinsic size, such as a colour that reports -1, still gives a
        // 1-pixel line.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    private int dividerWidth() {
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // horizontal line under the cell
            int left = child.getLeft() - params.leftMargin;
            // Widened by the divider width so the horizontal line also covers the corner where it
            // meets the vertical line.
            int right = child.getRight() + params.rightMargin + dividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
            // vertical line right of the cell
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + dividerWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        // With spanCount 3, position 2 gives 3 % 3 == 0, so no right offset; position 4 gives 5 %
        // 3 == 2, so the divider width. A position of -1 gives 0 and no right offset. The adapter
        // index is used as the column, so each item is taken to span one column.
        int position = parent.getChildAdapterPosition(view);
        // no line right of the last column
        int right = (position + 1) % spanCount == 0 ? 0 : dividerWidth();
        outRect.set(0, 0, right, dividerHeight());
    }
}
