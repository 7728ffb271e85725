/*
 * Forwards every call to the default EventBus. Objects registered here receive posted ValueHolder
 * events until they are unregistered. Sticky posts are kept, so a subscriber that registers later
 * still receives the last event of that type.
 */
package com.minovik.lib_common.util;

import com.minovik.lib_common.token.ValueHolder;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void postEvent(ValueHolder valueHolder) {
        EventBus.getDefault().post(valueHolder);
    }

    public static void postStickyEvent(ValueHolder valueHolder) {
        EventBus.getDefault().postSticky(valueHolder);
    }
}
