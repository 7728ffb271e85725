/*
 * Applies a three-color, left-to-right gradient shader to the activity's title text and sets its
 * label; initView posts it so it runs once the view is laid out.
 */
package com.calnotra.lib_pay.BaoFuPay;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * 为title设置渐变颜色
 */
class TitleGradientRunnable implements Runnable {
    final PayBaoActivity activity;

    TitleGradientRunnable(PayBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read before layout, this width would be 0, giving a zero-length gradient.
        int width = activity.mTitleDesc.getMeasuredWidth();
        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0,
                new int[]{Color.parseColor("#3023AE"), Color.parseColor("#53A0FD"),
                        Color.parseColor("#B4EC51")}, null, Shader.TileMode.REPEAT);
        activity.mTitleDesc.getPaint().setShader(linearGradient);
        activity.mTitleDesc.setText("尊享版");
    }
}
