/*
 * Exposes the pay module through ARouter as the IPayProvider at /pay/provider, so other modules
 * can reach it through the router alone. Each call simply forwards to a launcher or navigator in
 * the util package.
 */
package com.calnotra.lib_pay.provider;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.provider.IPayProvider;
import com.calnotra.lib_pay.util.PellavioPayLauncher;
import com.calnotra.lib_pay.util.PayNavigator;

/**
 * 支付IProvider实现类
 */
@Route(path = "/pay/provider")
public class PayProviderImpl implements IPayProvider {

    /**
     * Left empty because nothing needs to be set up; ARouter calls init when it first creates the
     * provider.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 宝付支付
     * @param activity
     * @param json
     * @param memberCertify
     */
    @Override
    public void pay(Activity activity, String json, String memberCertify) {
        // The json argument is passed on as the tradeNo extra and memberCertify as the busType
        // extra.
        PellavioPayLauncher.navigateToPayActivity(activity, json, memberCertify);
    }

    /**
     * 有结果的支付
     * @param activity
     * @param isShowPayMethods
     * @param requestCode
     */
    @Override
    public void payWithResult(AppCompatActivity activity, boolean isShowPayMethods, int requestCode) {
        // isShowPayMethods is used as hasPwd: true opens InputPayActivity for a result, and false
        // shows the set-password dialog instead.
        PayNavigator.openPayOrSetPassword(activity, isShowPayMethods, requestCode);
    }
}
