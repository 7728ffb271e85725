package com.minovik.lib_common.util;

import android.content.Context;
import android.widget.TextView;

import d.a.a.b.b_2;
import d.a.c.c_2;
import d.a.l_2;

import java.util.concurrent.TimeUnit;

/**
 * Desc  倒计时的帮助类
 */

public class CountdownHelper {

    /**
     * The 60 here must match the 60 in CountdownConsumer, or the seconds shown will drift from the
     * actual countdown.
     */
    public static c_2 startCountdown(Context context, TextView v) {
        return l_2.a(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .a(b_2.a())
                .f(new CountdownConsumer(v, context))
                .d(new ResendResetAction(v, context))
                .L();
    }
}
