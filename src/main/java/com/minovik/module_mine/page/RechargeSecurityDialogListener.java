/*
 * On confirm, routes to the single-fragment container with /mine/BankCartFragment2 and passes
 * name, idNo and phoneNo from the fragment's safeCenter as extras; dismiss and cancel do nothing.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.DialogManager;

class RechargeSecurityDialogListener implements DialogManager.DialogListener {
    final RechargeFragment fragment;

    RechargeSecurityDialogListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // safeCenter is read directly here, so it has to be loaded before this dialog can be
        // confirmed.
        ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", "/mine/BankCartFragment2").withString("name", this.fragment.safeCenter.name).withString("cardId", this.fragment.safeCenter.idNo).withString("phone", this.fragment.safeCenter.phoneNo).navigation();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
