/*
 * Dialog listener whose onConfirm opens CardVerifyFragment inside the common single-fragment
 * activity, passing hasPwd false and a marker of where the jump came from. Its cancel and dismiss
 * handlers do nothing.
 */
package com.calnotra.lib_pay.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.DialogManager;

/**
 * 打开CardVerifyFragment页面的Listener
 */
final class OpenCardVerifyListener implements DialogManager.DialogListener {
    @Override
    public void onConfirm() {
        ARouter
                .getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/pay/CardVerifyFragment")
                .withString("jumpFromWhere", "formPaySetPassw")//用于标识跳转到该页面从哪来的
                .withBoolean("hasPwd", false)//是否有支付密码
                .navigation();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
