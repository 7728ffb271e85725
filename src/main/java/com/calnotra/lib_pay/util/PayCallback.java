package com.calnotra.lib_pay.util;

/**
 * Both methods are called on AlipayTask's worker thread, not on the main thread.
 */
public interface PayCallback {
    /**
     * 支付成功的回调
     * @param payMethod 支付方式
     */
    void onPaySuccess(String payMethod, String resultStatus, String resultInfo);

    /**
     * 支付失败的回调
     * @param payMethod 支付方式
     */
    void onPayFailure(String payMethod, String resultStatus, String resultInfo);
}
