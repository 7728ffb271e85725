/*
 * Runs a 60-tick resend countdown on a TextView through CountdownConsumer and ResendResetAction.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Desc  倒计时的帮助类
 */

public class CountdownHelper {

    public static Disposable startCountdown(Context context, TextView v) {
        // Emits 0..59, the first at once and then one every second; disposing the result stops it
        // before the reset runs.
        return Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownConsumer(v, context))
                .doOnComplete(new ResendResetAction(v, context))
                .subscribe();
    }
}
