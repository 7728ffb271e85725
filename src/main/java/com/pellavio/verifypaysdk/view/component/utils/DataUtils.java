/*
 * Static helpers turn bridge JSON into maps and back with Gson, derive md5 names and read the host
 * app's version. The one instance method puts a title-bar icon into an ImageView. An http(s) icon
 * is fetched by loadBitmap on a new thread and handed back through the view's own queue. Any other
 * icon is treated as inline base64 and decoded on the calling thread. A failed fetch or bad base64
 * is only logged.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Data conversions of the JS bridge: JSON maps, md5 names of cached files, the icons the page
 * sends for the title bar.
 */
public class DataUtils {

    /** Lower-case hex md5 of the UTF-8 bytes of str. */
    public static String MD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff keeps negative bytes positive, so byte -1 prints as "ff" and
                // not as a sign-extended value; the 16 digest bytes give 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so these checked exceptions are
            // wrapped in an unchecked one instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    /** Version name of the app the SDK runs in ("" when unknown). */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is folded into the same empty string as a missing package.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A JSON object as a map (numbers become Double); an empty string gives an empty map. */
    public static Map<String, Object> jsonToMap(String json) {
        Map<String, Object> map = null;
        if (!TextUtils.isEmpty(json)) {
            // With this type Gson maps every JSON number to Double, so {"n":1} gives n = 1.0; text
            // that is not JSON throws Gson's syntax exception to the caller.
            map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        // Gson returns null for the JSON literal null, which lands here as an empty map, the same
        // as empty input.
        return map == null ? new HashMap<String, Object>() : map;
    }

    public static String mapToJson(Map<String, Object> map) {
        return new Gson().toJson(map);
    }

    /**
     * Shows icon in imageView: icon is an http(s) address (loaded off the main thread) or base64
     * image data, with or without a "data:image/...;base64," prefix.
     */
    public void setImageViewBitMap(final ImageView imageView, final String icon) {
        if (icon.startsWith("http://") || icon.startsWith("https://")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // This runs on the worker thread; the view is touched only inside post, which
                    // runs on the view's UI thread.
                    final Bitmap bitmap = loadBitmap(icon);
                    if (bitmap != null) {
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }).start();
        } else {
            // Everything up to the first comma is dropped, so "data:image/png;base64,AAAA" becomes
            // "AAAA"; text without a comma is decoded whole.
            String data = icon.contains(",") ? icon.substring(icon.indexOf(",") + 1) : icon;
            try {
                byte[] bytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } catch (IllegalArgumentException e) {
                LogUtils.d("图标数据有误:" + e.getMessage());
            }
        }
    }

    private static Bitmap loadBitmap(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // The wait is capped at 15 seconds for connecting and at 15 seconds for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream is = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            LogUtils.d("图标加载失败:" + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
