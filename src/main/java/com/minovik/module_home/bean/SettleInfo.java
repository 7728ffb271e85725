/*
 * Plain holder for a title, a certification flag and rich text, with no logic.
 */
package com.minovik.module_home.bean;

public class SettleInfo {
    public String title;
    public boolean haveCertification;
    public String richText;


}
