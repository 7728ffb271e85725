/*
 * Groups the pay channel names as implicitly static string constants.
 */
package com.minovik.lib_interface.constant;

public interface PayKeys {
    interface PayChannel {
        String ALIPAY = "alipay";
        String DIAN_CHOU_PAY = "dianChouPay";
    }
}
