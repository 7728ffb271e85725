/*
 * Two public String fields, a name and a head image value, with no logic.
 */
package com.minovik.module_home.bean;

public class HorizontalBase {
    public String name;
    public String headImg;
}
