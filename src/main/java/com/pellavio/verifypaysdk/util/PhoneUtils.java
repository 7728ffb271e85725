/*
 * Static helpers that read network state, Build fields, app metadata and a per-install id stored
 * in a private SharedPreferences file; each call works on the Context it is given and keeps no
 * state in memory.
 */
package com.pellavio.verifypaysdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.UUID;

/**
 * Device and app facts for the SDK's device record.
 */
public class PhoneUtils {
    private static final String PREFS = "verifypaysdk_device";
    private static final String KEY_UUID = "uuid";

    /** Whether the current connection is Wi-Fi (else the mobile network, "FLOW"). */
    public static boolean getWifiEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as not Wi-Fi.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network, when it isn't connected, or when it is any other
        // type such as mobile data.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 手机型号 */
    public static String getPhoneName() {
        return Build.MODEL;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** An id of this installation: made once at random and kept in the SDK's preferences. */
    public static String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        // Only the first call on an install writes an id; apply updates the in-memory preferences
        // at once, so later calls read it back before the disk write ends. Clearing app data
        // yields a new id.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** The app's label. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label is returned as an empty string.
        return label == null ? "" : label.toString();
    }

    /** The app's version name ("" when the package can't be read). */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
