/*
 * On every global layout, measures the height of the window's visible frame and compares it with
 * the height the owner last stored. A large shrink is reported as the keyboard shown and a large
 * growth as hidden, each with the size of the change.
 */
package com.minovik.module_mine.view;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardHeightObserver owner;

    KeyboardLayoutListener(KeyboardHeightObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();
        owner.rootView.getWindowVisibleDisplayFrame(r);
        int newKeyboardHeight = r.height();
        System.out.println(newKeyboardHeight + "");
        if (owner.keyboardHeight == 0) {
            //first measurement only records the visible height
            owner.keyboardHeight = newKeyboardHeight;

        } else {
            if (owner.keyboardHeight == newKeyboardHeight) {
                //no change, nothing to do
            } else {
                //changes of more than 200px are reported, smaller ones are ignored as noise
                if (owner.keyboardHeight - newKeyboardHeight > 200) {

                    // For example, a stored height of 1800 and a new one of 1000 calls
                    // onKeyboardShown(800) and stores 1000; a later reading of 1800 then calls
                    // onKeyboardHidden(800).
                    if (owner.listener != null) {
                        owner.listener.onKeyboardShown(owner.keyboardHeight - newKeyboardHeight);
                    }

                    // The stored height only moves on a reported change, so small drifts are
                    // measured against the last reported height rather than the previous layout.
                    owner.keyboardHeight = newKeyboardHeight;

                } else {

                    if (newKeyboardHeight - owner.keyboardHeight > 200) {

                        if (owner.listener != null) {
                            owner.listener.onKeyboardHidden(newKeyboardHeight - owner.keyboardHeight);
                        }

                        owner.keyboardHeight = newKeyboardHeight;

                    }


                }
            }
        }

    }
}
