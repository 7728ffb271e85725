/*
 * Forwards a tap on its view to the held activity's onBackPressed, so it acts like the system back
 * key.
 */
package com.minovik.lib_common.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseAppConpatActivity activity;

    BackClickListener(BaseAppConpatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
