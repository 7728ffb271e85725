/*
 * Item decoration that draws the theme's listDivider drawable after each visible child of a
 * RecyclerView, below it for VERTICAL or to its right for HORIZONTAL, and reserves space for it in
 * getItemOffsets. The constructors differ only in which of dividerSize, dividerColor and
 * skipPosition they set. Each reads the theme drawable and validates the orientation. onDraw picks
 * drawVertical or drawHorizontal from the orientation, and both apply the same skip rule.
 */
package com.minovik.module_mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    /**
     * Single theme attribute read by every constructor, so index 0 of the TypedArray is this
     * listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private int orientation;

    private Drawable divider;
    /**
     * Compared with the child's index on screen, not with an adapter position; -1 never matches,
     * so nothing is skipped by default.
     */
    private int skipPosition = -1;//不画分割线的位置
    /**
     * Thickness of the drawn divider in pixels along the list direction, 1 by default.
     */
    private int dividerSize = 1;//分割线的宽度或高度
    private int dividerColor = 0xf9f9f9;//分割线的颜色

    /**
     * 默认分割线
     *
     * @param context     上下文
     * @param orientation 列表方向
     */
    public RecyclerViewDivider(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);//设置分割线

        // Returns the TypedArray once the drawable has been read; it must come after getDrawable.
        a.recycle();
        setOrientation(orientation);
    }


    /**
     * 自定义分割线
     *
     * @param dividerSize 分割线尺寸(高/宽度)
     * @param context     上下文
     * @param orientation 列表方向
     */
    public RecyclerViewDivider(int dividerSize, Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);//设置分割线
        this.dividerSize = dividerSize;
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 自定义分割线
     *
     * @param dividerSize 分割线尺寸(高/宽度)
     * @param dividerColor 分割线颜色
     * @param context     上下文
     * @param orientation 列表方向
     */
    public RecyclerViewDivider(int dividerSize, int dividerColor, Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);//设置分割线
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 在哪个位置不画分割线
     *
     * @param context       上下文
     * @param orientation   列表方向
     * @param skipposition  不画分割线的位置
     */
    public RecyclerViewDivider(Context context, int orientation, int skipposition) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
        this.skipPosition = skipposition;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        // The divider spans the list width inside its horizontal padding.
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        final int childSize = recyclerView.getChildCount();
        recyclerView.getLayoutManager().getItemCount();

        // A child is skipped only when its index equals skipPosition and the first visible adapter
        // position is that same number; for example, skipPosition 0 skips the top child only while
        // the list is scrolled to the very top. The cast to LinearLayoutManager runs only when the
        // index matches, and then fails for any other layout manager.
        for (int i = 0; i < childSize; i++) {
            //不画分割线的位置直接跳过
            if(i == skipPosition
                    && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                    == i){
                continue;
            }

            final View child = recyclerView.getChildAt(i);
            new RecyclerView(recyclerView.getContext());

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin; for example, a child bottom
            // of 120 with margin 8 and size 1 gives bounds from 128 to 129.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        final int childSize = recyclerView.getChildCount();
        for (int i = 0; i < childSize; i++) {
            //不画分割线的位置直接跳过
            if(i == skipPosition
                    && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                    == i){
                continue;
            }
            final View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Mirrors drawVertical on the x axis: the strip begins after the right margin and is
            // dividerSize wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Each item gets space only at its bottom (vertical) or right (horizontal), sized from the
        // drawable's intrinsic height or width.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws, which
        // also aborts the constructor that passed it.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
