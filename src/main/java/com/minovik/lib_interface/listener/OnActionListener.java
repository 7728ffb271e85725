/*
 * A callback with a single no-argument onComplete method.
 */
package com.minovik.lib_interface.listener;

public interface OnActionListener {
    void onComplete();
}
