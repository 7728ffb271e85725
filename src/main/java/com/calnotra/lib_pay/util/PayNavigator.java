/*
 * Chooses between the payment-password screen and a prompt to set a password. When a password
 * exists, it starts InputPayActivity for a result under requestCode. Otherwise it shows a confirm
 * dialog whose confirm button opens card verification through OpenCardVerifyListener.
 */
package com.calnotra.lib_pay.util;

import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.DialogManager;

public class PayNavigator {
    /**
     * 是否有支付密码没有就提示去设置支付密码
     * @param hasPwd 是否有密码
     */
    public static void openPayOrSetPassword(AppCompatActivity activity, boolean hasPwd, int requestCode) {
        if (hasPwd) {
            ARouter
                    .getInstance()
                    .build("/pay/InputPayActivity")
                    .navigation(activity, requestCode);
        } else {
            // requestCode is not used on this path, so no activity result comes back to the
            // caller.
            showSetTradePwdDialog(activity);
        }
    }

    /**
     * 弹出未设置交易密码的提示和要跳转到设置交易密码页面
     */
    public static void showSetTradePwdDialog(AppCompatActivity activity) {
        DialogManager.showConfirmDialog(
                activity,
                activity.getSupportFragmentManager(),
                "设置交易密码",
                "未设置交易密码，是否要去设置",
                "去设置",
                new OpenCardVerifyListener()
        );
    }
}
