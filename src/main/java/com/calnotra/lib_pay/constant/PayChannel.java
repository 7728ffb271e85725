/*
 * String tags that name pay channels. AlipayTask reports channelAlipay through PayCallback, and
 * interface fields are implicitly static final.
 */
package com.calnotra.lib_pay.constant;

public interface PayChannel {
    String channelWeixin = "weixin";
    String channelAlipay = "alipay";
    String channelBaofu = "baofu";

    String channelDianChou = "dianChouPay";

    /**
     * 支付宝支付取消
     */
    String resultCanceledCode = "6001";
}
