/*
 * Unread count kept as a String, passed from HomeModel.getUnreadMsg to HomeView.showUnreadMsg.
 */
package com.minovik.module_home.bean;

public class SystemUnReadMsg {

    public String count;
}
