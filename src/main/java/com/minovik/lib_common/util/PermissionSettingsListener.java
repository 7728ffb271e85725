/*
 * Callback for the permission prompt dialog. When the flag is false, confirming opens this app's
 * details page in system settings; cancel and dismiss do nothing.
 */
package com.minovik.lib_common.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

/**
 * 权限设置监听器
 */
final class PermissionSettingsListener implements DialogManager.DialogListener {

    /**
     * Holds the rationale flag passed from PermissionChecker: true means the single-button prompt,
     * whose confirm does nothing.
     */
    final boolean granted;

    final FragmentActivity activity;

    PermissionSettingsListener(boolean granted, FragmentActivity activity) {
        this.granted = granted;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (!granted) {
            // 用户选择了去开启权限
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the settings screen at this app's own entry; the activity's
            // onActivityResult receives request code 1.
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onCancel() {
        // 不需要处理
    }

    @Override
    public void onDismiss() {
        // 不需要处理
    }
}
