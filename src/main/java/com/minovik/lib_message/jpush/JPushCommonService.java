/*
 * Subclasses the JPush JCommonService without adding or overriding any behavior.
 */
package com.minovik.lib_message.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
}
