/*
 * Sends debug lines under one fixed tag and drops them in release builds; a null message is
 * printed as "null".
 */
package com.pellavio.verifypaysdk.view.component.utils;

import android.util.Log;

import com.pellavio.verifypaysdk.BuildConfig;

/**
 * Debug log of the SDK (only in debug builds).
 */
public class LogUtils {
    private static final String TAG = "verifypaysdk";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
