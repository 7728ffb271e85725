/*
 * ARouter IProvider contract for starting payments from an activity, one variant also taking a
 * recharge flag and an int request value.
 */
package com.minovik.lib_common.provider;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPayProvider extends IProvider {
    void payWithResult(AppCompatActivity realActivity, boolean isRecharge, int tripReqWxPay);

    void pay(Activity activity, final String wxPayInfo, final String where);

}
