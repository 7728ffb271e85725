/*
 * Two string key constants, one for month and one for day.
 */
package com.minovik.module_home.constants;

public interface DicatorKeys {
    String monthKey = "dicator_month";
    String dayKey = "dicator_day";
}
