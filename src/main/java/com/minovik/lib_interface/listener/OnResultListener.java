/*
 * A callback that receives a type string and an item string.
 */
package com.minovik.lib_interface.listener;

public interface OnResultListener {
    void onResult(String type, String item);
}
