/*
 * Completion step of the resend countdown: it restores the button to purple, makes it clickable
 * again and shows the plain resend label.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.widget.TextView;

import com.minovik.lib_common.R;

import io.reactivex.functions.Action;

/**
 * Desc  倒计时结束后恢复获取按钮
 */

final class ResendResetAction implements Action {
    final TextView view;
    final Context context;

    ResendResetAction(TextView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() throws Exception {
        // A null view skips the whole reset.
        if (view != null) {

            view.setTextColor(context.getResources().getColor(R.color.color_purple));
            // This is the only enable step in the countdown flow; CountdownConsumer changes only
            // the text and its color.
            view.setEnabled(true);
            view.setText("重新获取");
        }
    }
}
