/*
 * Subclasses the JPush JPushMessageReceiver without overriding any callbacks.
 */
package com.minovik.lib_message.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushMessageReceiver extends JPushMessageReceiver {
}
