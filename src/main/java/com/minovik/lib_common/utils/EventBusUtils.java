package com.minovik.lib_common.utils;

import com.minovik.lib_common.util.EventBusHelper;

/**
 * EventBusHelper under the name some pages use.
 */
public class EventBusUtils extends EventBusHelper {
}
