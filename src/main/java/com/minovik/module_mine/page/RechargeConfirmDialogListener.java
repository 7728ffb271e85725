/*
 * Confirming the dialog calls RechargeFragment.openIdentityCard; dismissing or cancelling does
 * nothing and leaves the recharge screen as it was.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.util.DialogManager;

class RechargeConfirmDialogListener implements DialogManager.DialogListener {
    final RechargeFragment fragment;

    RechargeConfirmDialogListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.openIdentityCard();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
