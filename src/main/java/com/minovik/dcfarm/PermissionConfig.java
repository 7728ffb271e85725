/*
 * Holds the custom permission name used to receive JPush messages.
 */
package com.minovik.dcfarm;

final public class PermissionConfig {

    public static final class JPushPermission{
        public static final String JPUSH_MESSAGE = "com.minovik.dcfarm.permission.JPUSH_MESSAGE";//接收极光推送信息
    }

}
