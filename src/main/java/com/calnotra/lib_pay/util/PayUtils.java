/*
 * Entry point for Alipay payments. pay rejects empty order info with a toast; otherwise it starts
 * a new thread running AlipayTask, which reports back through PayCallback. One instance is shared
 * through the Holder class.
 */
package com.calnotra.lib_pay.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.minovik.lib_common.util.ToastUtils;

/**
 * 支付宝支付工具类，
 */
public class PayUtils {
    private static final String LOG_TAG = "PayUtils";
    @SuppressLint("HandlerLeak")
    private Handler handler = new PayResultHandler(this);
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    public static PayUtils getInstance() {
        return Holder.INSTANCE;
    }

    private PayUtils() {
    }

    /**
     * The JVM initialises Holder's static field once, on the first getInstance call that touches
     * the class.
     */
    public static class Holder {
        public static PayUtils INSTANCE = new PayUtils();
    }

    /**
     * 发起支付
     */
    public void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        // 检查支付信息是否合法
        if (TextUtils.isEmpty(orderInfo)) {
            // isEmpty covers both null and "". The callback is never invoked on this path.
            ToastUtils.showToast("支付订单信息不能为空");
            return;
        }
        // 支付
        AlipayTask alipayTask = new AlipayTask(this, activity, orderInfo, callback);
        Thread payThread = new Thread(alipayTask);
        payThread.start();
    }
}
