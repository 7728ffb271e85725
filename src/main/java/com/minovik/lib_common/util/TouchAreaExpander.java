/*
 * Widens a view's tappable area by installing a TouchDelegate on its parent, with the hit rect
 * grown by the given pixel margins on each side.
 */
package com.minovik.lib_common.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchAreaExpander implements Runnable {
    final View target;
    final int top;
    final int bottom;
    final int left;
    final int right;

    TouchAreaExpander(View target, int top, int bottom, int left, int right) {
        this.target = target;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public void run() {
        Rect rect = new Rect();
        this.target.setEnabled(true);
        // The hit rect is in the parent's coordinates, as TouchDelegate expects, and is only valid
        // after layout. Example: 100,100-200,150 with every margin 20 becomes 80,80-220,170.
        this.target.getHitRect(rect);
        rect.top -= this.top;
        rect.bottom += this.bottom;
        rect.left -= this.left;
        rect.right += this.right;
        TouchDelegate delegate = new TouchDelegate(rect, this.target);
        // A parent that is not a View gets no delegate.
        if (View.class.isInstance(this.target.getParent())) {
            ((View)this.target.getParent()).setTouchDelegate(delegate);
        }

    }
}
