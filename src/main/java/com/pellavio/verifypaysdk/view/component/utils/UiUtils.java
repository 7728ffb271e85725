/*
 * Converts dp to pixels and shows toasts that can be cut short.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Sizes and toasts of the H5 view.
 */
public class UiUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5, which gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows content as a long toast; a positive duration (milliseconds) shortens it to that time.
     */
    public static void showToastLong(Context context, String content, int duration) {
        final Toast toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        toast.show();
        if (duration > 0) {
            // The cancel is posted to the main looper, so it runs on the main thread; a duration
            // longer than a long toast lasts changes nothing visible.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, duration);
        }
    }
}
