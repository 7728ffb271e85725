/*
 * Runs a countdown on a TextView for a verification code button. startCountdown disables the view,
 * shows idleText if one was set, and greys it out. Each tick writes the seconds left. onFinish
 * writes finishText or a default label, sets the purple colour and makes the view clickable again.
 * setTexts must be called before startCountdown for idleText to appear.
 */
package com.minovik.lib_common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.minovik.lib_common.R;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;
    private Context context;
    private String idleText;
    private String finishText;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView,
                           Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    public void setTexts(String idleText,
                           String finishText) {
        this.idleText = idleText;
        this.finishText = finishText;
    }

    @Override
    public void onFinish() {
        if (textView == null) {
            return;
        }
        // A null or empty finishText falls back to the built-in label.
        if (!TextUtils.isEmpty(finishText)) {
            textView.setText(finishText);
        } else {
            textView.setText("获取验证码");
        }
        textView.setTextColor(context.getResources().getColor(R.color.color_purple));
        textView.setClickable(true);
    }

    @Override
    public void onTick(long l) {
        try {
            // l is milliseconds left, and integer division drops the fraction, so 59400 shows as
            // 59. Any exception here, for example from a null textView, is ignored.
            textView.setText(String.format("%d秒后获取", l / 1000));
        } catch (Exception ignore) {

        }
    }

    public void startCountdown() {
        if (textView != null) {
            textView.setClickable(false);
            if (!TextUtils.isEmpty(idleText)) {
                textView.setText(idleText);
            }
            textView.setTextColor(context.getResources().getColor(R.color.color_4a));
        }
        // The countdown starts even when textView is null; onFinish then returns early.
        start();
    }
}
