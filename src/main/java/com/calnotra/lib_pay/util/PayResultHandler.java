/*
 * Handler that treats a message whose what is 1 as an Alipay result map. It wraps the map in
 * PayResult and logs success when resultStatus is "9000", failure otherwise. It ignores other
 * message codes.
 */
package com.calnotra.lib_pay.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.calnotra.lib_pay.bean.PayResult;

import java.util.Map;

/**
 * 支付宝支付结果处理
 */
class PayResultHandler extends Handler {

    final PayUtils payUtils;

    PayResultHandler(PayUtils payUtils) {
        this.payUtils = payUtils;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 1 equals PayUtils.SDK_PAY_FLAG.
            case 1:
                // msg.obj must be a Map, otherwise this cast throws ClassCastException.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Log.e("PayUtils", "支付成功");
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Log.e("PayUtils", "支付失败");
                }
                break;

            default:
                break;
        }
    }
}
