/*
 * Dialog listener whose confirm loads the audit status with onlyLoad false and no callback, so the
 * page opening is its only effect; cancel and dismiss do nothing.
 */
package com.minovik.module_home.chart;

import com.minovik.lib_common.util.DialogManager;

/**
 * Confirming the become-farmer tip opens the settlement page that fits the audit status.
 */
class SettleTipListener implements DialogManager.DialogListener {

    @Override
    public void onConfirm() {
        HomeUtils.loadAuditStatus(false, null);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
