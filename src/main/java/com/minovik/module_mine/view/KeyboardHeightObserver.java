/*
 * Watches the activity's decor view for global layouts through a KeyboardLayoutListener, which
 * reads and updates keyboardHeight and calls the listener set here. Use observe to create an
 * observer and attach a listener in one call.
 */
package com.minovik.module_mine.view;

import android.app.Activity;
import android.view.View;

public class KeyboardHeightObserver {

    View rootView;
    /**
     * Holds the last stored height of the visible window frame, not a keyboard height; 0 means no
     * reading has been taken yet.
     */
    int keyboardHeight = 0;
    KeyboardVisibilityListener listener;

    public KeyboardHeightObserver(Activity activity) {
        rootView =  activity.getWindow().getDecorView();;
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    private void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public static void observe(Activity activity, KeyboardVisibilityListener listener) {
        new KeyboardHeightObserver(activity).setListener(listener);
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }
}
