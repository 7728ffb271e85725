package com.calnotra.lib_pay.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellavio.verifypaysdk.PellavioPayUtil;

public class PellavioPayLauncher {

    private static final boolean   de = false;

    /**
     * 调用宝付支付，跳过结果页
     * @param activity 当前Activity
     * @param needParms 需要的参数
     */
    public static void startBaoFuPaySkipResult(Activity activity, String needParms) {
        PellavioPayUtil bfPay = new PellavioPayUtil(activity);
        bfPay.setIsSkipResult(true);
        // Differs from startBaoFuPay only by skipping the result page and by the final argument,
        // "1" instead of "2".
        bfPay.toPay(needParms, "orange", "1");//调用支付
    }

    /**
     * 调用宝付支付
     * @param activity 当前Activity
     * @param needParms 需要的参数
     */
    public static void startBaoFuPay(Activity activity, String needParms) {
        PellavioPayUtil bfPay = new PellavioPayUtil(activity);
        bfPay.toPay(needParms, "orange", "2");//调用支付
    }

    /**
     * 跳转到宝付支付页面
     * @param activity 当前Activity
     * @param needParms 交易号
     * @param from 业务类型
     */
    public static void navigateToPayActivity(Activity activity, String needParms, String from) {
        // The extras are named tradeNo and busType, the same fields PayRepository sends to
        // getBaoFuPayData and goToBaoFuPrePay.
        ARouter.getInstance().build("/pay/PayBaoFuActivity").withString("tradeNo",
                needParms).withString("busType", from).navigation();
    }
}
