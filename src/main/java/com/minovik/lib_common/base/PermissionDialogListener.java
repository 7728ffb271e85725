/*
 * Adapts DialogManager.DialogListener for CheckPermissionsActivity. The confirm, cancel and
 * dismiss handlers all have empty bodies, so no dialog outcome leads to any action here.
 */
package com.minovik.lib_common.base;

import com.minovik.lib_common.util.DialogManager;

class PermissionDialogListener implements DialogManager.DialogListener {
    final CheckPermissionsActivity activity;

    PermissionDialogListener(CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {

    }
}
