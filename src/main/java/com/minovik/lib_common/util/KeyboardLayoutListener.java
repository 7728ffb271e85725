/*
 * On each global layout pass, compares the decor view's visible window height with the last
 * recorded height. It reports the keyboard shown or hidden when the height changes by more than
 * 200 pixels.
 */
package com.minovik.lib_common.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
* 布局（虚拟键盘全局布局）监听实现
*/
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardHelper owner;

    KeyboardLayoutListener(KeyboardHelper owner) {
        this.owner = owner;
    }

    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.owner.rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        System.out.println("" + height);
        // The first pass stores a baseline and falls through with a difference of 0, so nothing
        // fires; an unchanged height returns early.
        if (this.owner.lastHeight == 0) {
            this.owner.lastHeight = height;
        } else if (this.owner.lastHeight == height) {
            return;
        }

        // Example: going from 1800 to 1000 gives 800 > 200, so onKeyboardShown(800) runs and 1000
        // becomes the baseline. A change of 200 or less keeps the old baseline.
        if (this.owner.lastHeight - height > 200) {
            if (this.owner.listener != null) {
                this.owner.listener.onKeyboardShown(this.owner.lastHeight - height);
            }

            this.owner.lastHeight = height;
        } else if (height - this.owner.lastHeight > 200) {
            if (this.owner.listener != null) {
                this.owner.listener.onKeyboardHidden(height - this.owner.lastHeight);
            }

            this.owner.lastHeight = height;
        }

    }
}
