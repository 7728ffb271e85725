/*
 * Runs one Alipay SDK payment on the thread that PayUtils starts, because PayTask.payV2 blocks
 * until the payment flow ends. It then wraps the SDK's result map in a PayResult and reports
 * success or failure to the optional PayCallback. The callback therefore runs on that worker
 * thread, not the UI thread, so UI work inside it must be posted back.
 */
package com.calnotra.lib_pay.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.calnotra.lib_pay.bean.PayResult;
import com.calnotra.lib_pay.constant.PayChannel;

import java.lang.ref.WeakReference;
import java.util.Map;

class AlipayTask implements Runnable {

    final PayUtils payUtils;
    final PayCallback callback;
    final Activity activity;
    final String orderInfo;

    AlipayTask(PayUtils payUtils, Activity activity, String orderInfo, PayCallback callback) {
        this.payUtils = payUtils;
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activityRef.get());
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        // PayResult wraps the raw result map. A resultStatus of "9000" is the only status treated
        // as success, so any other value, including "6001", goes to onPayFailure.
        PayResult payResult = new PayResult(result);
        /**
         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            Log.e("PayUtils", "支付成功");
            // A null callback is allowed; in that case the outcome is only logged.
            if (callback != null) {
                callback.onPaySuccess(PayChannel.channelAlipay, resultStatus, resultInfo);
            }
        } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            Log.e("PayUtils", "支付失败");
            if (callback != null) {
                callback.onPayFailure(PayChannel.channelAlipay, resultStatus, resultInfo);
            }
        }
    }
}
