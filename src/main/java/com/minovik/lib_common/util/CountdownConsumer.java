/*
 * Per-second step of the resend countdown: each tick greys the text and shows how many seconds
 * remain.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.widget.TextView;

import com.minovik.lib_common.R;

import io.reactivex.functions.Consumer;

/**
 * Desc  每秒刷新倒计时文字
 */

final class CountdownConsumer implements Consumer<Long> {
    final TextView view;
    final Context context;

    CountdownConsumer(TextView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void accept(Long t) throws Exception {
        if (view != null) {
            view.setTextColor(context.getResources().getColor(R.color.color_text3));
        }
        // Ticks run 0 to 59, so the label reads 60s first and 1s last.
        view.setText("重新获取(" + (60 - t) + "s)");
    }
}
