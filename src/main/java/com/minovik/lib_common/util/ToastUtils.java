/*
 * Shows short toasts with the application context from BaseApplication, so callers need no
 * Activity. show is an alias of showToast, and showToastResource resolves a string resource id
 * first.
 */
package com.minovik.lib_common.util;

import android.widget.Toast;

import com.minovik.lib_common.BaseApplication;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void showToastResource(int stringId) {
        Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getString(stringId), Toast.LENGTH_SHORT).show();
    }
}
