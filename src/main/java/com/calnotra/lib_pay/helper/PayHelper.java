/*
 * Singleton that hands each payment straight to PayUtils and keeps no state of its own.
 */
package com.calnotra.lib_pay.helper;

import android.app.Activity;

import com.calnotra.lib_pay.util.PayCallback;
import com.calnotra.lib_pay.util.PayUtils;

/**
 * 支付宝支付入口 (settlement deposit); the payment itself runs in PayUtils, so the callback is
 * called on PayUtils' worker thread.
 */
public class PayHelper {

    public static PayHelper getInstance() {
        return Holder.INSTANCE;
    }

    private PayHelper() {
    }

    /**
     * The JVM initializes Holder on the first getInstance call, so INSTANCE is built once and only
     * when it is first needed.
     */
    private static class Holder {
        private static final PayHelper INSTANCE = new PayHelper();
    }

    /**
     * 发起支付
     * @param orderInfo 支付宝订单信息 (the tradeNo the server returns)
     */
    public void pay(Activity activity, String orderInfo, PayCallback callback) {
        // orderInfo and the callback go through unchanged.
        PayUtils.getInstance().pay(activity, orderInfo, callback);
    }
}
