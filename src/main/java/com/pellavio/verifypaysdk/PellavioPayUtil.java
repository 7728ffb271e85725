/*
 * Launches the payment page activity for a host activity, passing the order number, theme,
 * environment and skip-result flag as intent extras. setIsSkipResult must be called before toPay,
 * because the flag is only read when the intent is built.
 */
package com.pellavio.verifypaysdk;

import android.app.Activity;
import android.content.Intent;

public class PellavioPayUtil {
    private Activity context;
    private boolean isSkipResult = false;

    public PellavioPayUtil(Activity context) {
        this.context = context;
    }

    public void setIsSkipResult(boolean isSkipResult) {
        this.isSkipResult = isSkipResult;
    }

    /**
     *
     * @param orderNo 交易订单号
     * @param theme 收银台样式
     * @param environment 运行环境
     */
    public void toPay(String orderNo, String theme, String environment) {
        Intent intent = new Intent();
        intent.setClass(context, pellavioVerifyPayTitle.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("theme", theme);
        intent.putExtra("environment", environment);
        intent.putExtra("isSkipResult", isSkipResult);
        // The outcome comes back to the host's onActivityResult under request code 1001.
        context.startActivityForResult(intent, 1001);
    }
}
