/*
 * Three main tabs, each pairing a numeric code from 0 to 2 with an uppercase label.
 */
package com.minovik.module_main.bean;

public enum MainTab {
   HOME(0, "HOME"),
   CROWD(1, "CROWD"),
   MINE(2, "MINE");

   public int code;
   public String label;

   private MainTab(int code, String label) {
      this.code = code;
      this.label = label;
   }
}
