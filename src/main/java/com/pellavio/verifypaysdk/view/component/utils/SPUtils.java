/*
 * Keeps the page's strings in one private SharedPreferences file used by every caller, so equal
 * keys from different pages overwrite each other. apply() updates memory at once and writes to
 * disk later, so getParam sees a value as soon as setParam returns.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The page's local data (H5 "Storage" calls), kept in the SDK's SharedPreferences.
 */
public class SPUtils {
    private static final String FILE_NAME = "verifypaysdk_h5_storage";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static Object getParam(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
