/*
 * Error handler for the ad countdown: any error leaves the ad through skipToMain, so a failed
 * timer does not keep the user on the ad screen.
 */
package com.minovik.module_main;

import io.reactivex.functions.Consumer;

class SkipOnErrorConsumer implements Consumer<Throwable> {

    final AdvertistActivity activity;

    SkipOnErrorConsumer(AdvertistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        activity.skipToMain();
    }
}
