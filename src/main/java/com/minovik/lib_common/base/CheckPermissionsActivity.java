/*
 * Asks once, on the first onResume, for location, storage and camera permissions, requesting only
 * those that filterDeniedPermissions reports. A denial in the result leaves needRequest false, so
 * later resumes do not ask again. Coming back from the app settings screen, opened with
 * REQUEST_CODE_SETTINGS, asks again through onActivityResult.
 */
package com.minovik.lib_common.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.minovik.lib_common.R;
import com.minovik.lib_common.util.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检测
 */

public abstract class CheckPermissionsActivity extends BaseMvpAppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final int REQUEST_CODE_PERMISSIONS = 0;
    private static final int REQUEST_CODE_SETTINGS = 1;
    /**
     * Protected so a subclass can replace the list requested on resume and after returning from
     * settings.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private void requestPermissions(String... permissions) {
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            // An empty list sends no request, so an activity that already holds every permission
            // shows nothing.
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE_PERMISSIONS);
        }

    }
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission counts as denied when it is not granted or when the system says a
            // rationale should be shown; each such entry is requested again.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    private void showPermissionSettingDialog() {
        DialogManager.showConfirmDialogWithOption(this, getSupportFragmentManager(), getString(R.string.notifyTitle),
                getString(R.string.notifyMsg), "设置", false, new PermissionDialogListener(this));
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the details screen for this app's own package; the result comes back to
        // onActivityResult under REQUEST_CODE_SETTINGS.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    /**
     * True until the first onResume has asked; it is never set back to true.
     */
    private boolean needRequest = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTINGS) {
            requestPermissions(permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // A full grant changes nothing; any denied entry leaves needRequest false.
            if (allGranted(grantResults)) {
            } else {
                needRequest = false;
            }
        }
    }

    private boolean allGranted(int[] grantResults) {
        // An empty grantResults, as delivered when the request is interrupted, counts as all
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRequest) {
            requestPermissions(permissions);
            // Cleared right after asking, so the resume that follows the permission dialog does
            // not ask a second time.
            needRequest = false;
        }
    }
}
