/*
 * Handles JPush broadcasts by branching on the intent action. A registration ID is sent to
 * TokenEventService for binding and then stored in Hawk under "registrationId". An opened
 * notification has its extra JSON parsed with Gson into a JpushMessage, which is handed to
 * MessageRouter for navigation. Custom messages, received notifications, connection changes and
 * unknown actions are only logged. printBundle turns every bundle extra into readable text lines
 * for logging.
 */
package com.minovik.lib_message.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import cn.jpush.android.helper.Logger;

import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.token.TokenEventService;
import com.minovik.lib_message.bean.JpushMessage;
import com.minovik.lib_message.router.MessageRouter;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown while reading the intent is swallowed, including a null extras
        // bundle, so a malformed broadcast cannot crash the receiver.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The ID may be null or empty; saveRegistrationId ignores both cases.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                saveRegistrationId(regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the notification ID extra is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                handleOpenedNotification(bundle);

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads the EXTRA string and lets Gson map its JSON fields onto JpushMessage before routing.
     * If the JSON is malformed, Gson throws, the stack trace is printed and no navigation happens.
     */
    private void handleOpenedNotification(Bundle bundle) {
        try {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            Gson gson=new Gson();
            JpushMessage jpushMessage=gson.fromJson(extras,JpushMessage.class);
            MessageRouter.getInstance().navigate(jpushMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拼接所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Adds one "\nkey:..., value:..." line per bundle key. The notification ID and connection
        // flag are read with their typed getters. For example, an EXTRA of {"a":"1","b":"2"}
        // yields two lines: "key:cn.jpush.android.EXTRA, value: [a - 1]" and "[b - 2]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds no line, only a log entry.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // The JSONObject constructor throws before any EXTRA line is appended, so
                    // invalid JSON contributes nothing to the result.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void onNotificationExtras(Context context, Bundle bundle) {
    }


    /**
     * 保存 RegistrationId
     */
    private void saveRegistrationId(String id) {
        // Only a non-empty ID is published for binding and persisted. Publishing happens before
        // the Hawk write.
        if (!TextUtils.isEmpty(id)) {
            TokenEventService.getInstance(BaseApplication.getContext()).requestPublishBinding(id);
            Hawk.put("registrationId", id);
        }
    }
}
