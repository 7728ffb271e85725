/*
 * Completion action for the ad countdown: when the timer finishes, it leaves the ad through
 * AdvertistActivity.skipToMain.
 */
package com.minovik.module_main;

import io.reactivex.functions.Action;

class SkipOnCompleteAction implements Action {

    final AdvertistActivity activity;

    SkipOnCompleteAction(AdvertistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        activity.skipToMain();
    }
}
