/*
 * Static pass-through to PayNavigator, so pages need not call it directly.
 */
package com.calnotra.lib_pay.helper;

import android.support.v7.app.AppCompatActivity;

import com.calnotra.lib_pay.util.PayNavigator;

/**
 * 支付密码: opens the password pad for a result, or the set-password prompt.
 */
public class PayPasswordHelper {

    /**
     * @param hasPwd 是否有交易密码
     * @param requestCode the password pad answers the activity under this code
     */
    public static void openPayOrSetPassword(AppCompatActivity activity, boolean hasPwd, int requestCode) {
        // hasPwd and requestCode are passed exactly as given; nothing is checked here.
        PayNavigator.openPayOrSetPassword(activity, hasPwd, requestCode);
    }
}
