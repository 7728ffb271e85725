/*
 * Handles WebActivity's toolbar back tap through its onBackPressed, so web history is stepped back
 * before the screen closes.
 */
package com.minovik.lib_common.base;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
    final WebActivity activity;

    ToolbarBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
