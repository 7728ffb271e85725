/*
 * On a successful password save, shows a toast chosen by hasPwd, finishes the activity, and then
 * may route to the main activity.
 */
package com.calnotra.lib_pay.page;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class PwdSetSubscriber extends LoadingSubscriber {
    final DealPwdFragment fragment;

    PwdSetSubscriber(DealPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object responseVo) {
        if (fragment.hasPwd) {
            ToastUtils.showToast("修改交易密码成功");
        } else {
            ToastUtils.showToast("设置交易密码成功");
        }
        fragment.getActivity().finish();
        // Routing to the main activity at position 2 happens unless jumpFromWhere equals
        // "formPaySetPassw"; a null or empty value also routes there.
        if (!TextUtils.isEmpty(fragment.jumpFromWhere) && "formPaySetPassw".equals(fragment.jumpFromWhere)) {
        } else {
            ARouter.getInstance().build("/main/MainActivity").withInt("position", 2).greenChannel().navigation();
        }
    }
}
