// A plain stand-in of the push SDK (JPush, not served): only the members this app calls.
package cn.jpush.android.helper;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/** The SDK's log: debug and info lines only in debug mode, warnings and errors always. */
public class Logger {

    public static void d(String tag, String msg) {
        if (JPushInterface.isDebugMode()) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (JPushInterface.isDebugMode()) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
