/*
 * Handles the logout confirmation dialog for SettingFragment. Confirming deletes four stored Hawk
 * entries, posts an event with code 1, opens the main screen at position 0 and finishes the
 * fragment's activity. Cancel and dismiss do nothing.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.EventBusHelper;

class LogoutDialogListener implements DialogManager.DialogListener {
    final SettingFragment fragment;

    LogoutDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // 清除本地保存的登录信息
        com.orhanobut.hawk.Hawk.delete("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        com.orhanobut.hawk.Hawk.delete("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        com.orhanobut.hawk.Hawk.delete("dc.framework.utils.Constants_LOGIN_TYPE");
        com.orhanobut.hawk.Hawk.delete("dc.framework.utils.Constants_SMS_CODE");
        EventBusHelper.postEvent(new ValueHolder(1));
        // greenChannel makes ARouter skip its interceptors for this navigation. The logout event
        // is already posted before this runs.
        ARouter.getInstance().build("/main/MainActivity").withInt("position", 0).greenChannel().navigation();
        ((BaseFragment) fragment).mActivity.finish();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
