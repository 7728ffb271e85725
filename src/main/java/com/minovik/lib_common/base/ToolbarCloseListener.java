/*
 * Handles the toolbar close tap. It posts the setupLayout event, then finishes WebActivity at once
 * without stepping back through web history.
 */
package com.minovik.lib_common.base;

import android.view.View;

class ToolbarCloseListener implements View.OnClickListener {
    final WebActivity activity;

    ToolbarCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setupLayout();
        activity.finish();
    }
}
