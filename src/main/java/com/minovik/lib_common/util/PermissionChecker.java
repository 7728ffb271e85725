package com.minovik.lib_common.util;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.minovik.lib_common.R;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 权限检查工具类
 * 统一处理应用权限申请和拒绝后的提示对话框
 */
public class PermissionChecker {

    /**
     * 请求码常量
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 统一检查和申请权限方法
     *
     * @param activity       当前Activity
     * @param fragmentManager 对话框管理器
     * @param permissionType  权限类型
     * @param permissions     权限数组
     */
   public static void requestPermissions(FragmentActivity activity, FragmentManager fragmentManager, String permissionType,ModelCallback modelCallback, String... permissions) {
        RxPermissions instance = new RxPermissions(activity);
        try {
            // Exceptions thrown while showing the dialog are caught inside the lambda; the outer
            // catch only covers the subscribe call itself.
            instance.requestEachCombined(permissions).subscribe(per -> {
                try {
                    // When per.granted is set, the callback gets success and no dialog is shown.
                    if (per.granted) {
                       if(modelCallback!=null){
                           modelCallback.onSuccess(true);
                       }
                    } else if (per.shouldShowRequestPermissionRationale) {
                       // per.shouldShowRequestPermissionRationale is true here, so the dialog gets a single "知道了" button and
                       // confirming does nothing.
                       showRationaleDialog(activity,fragmentManager,permissionType, per.shouldShowRequestPermissionRationale, permissions);
                       if(modelCallback!=null){
                           modelCallback.onError("","");
                       }
                    } else {
                        // per.shouldShowRequestPermissionRationale is false here, so the dialog shows "去开启权限" with a cancel button,
                        // and confirming opens app settings. Both failure paths report onError
                        // with empty strings.
                        if(modelCallback!=null){
                            modelCallback.onError("","");
                        }
                        showRationaleDialog(activity,fragmentManager,permissionType, per.shouldShowRequestPermissionRationale, permissions);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据权限类型显示相应的提示对话框
     *
     * @param activity        当前Activity
     * @param fragmentManager 对话框管理器
     * @param permissionType  权限类型
     * @param permissions     权限数组
     */
    public static void showRationaleDialog(FragmentActivity activity, FragmentManager fragmentManager, String permissionType, boolean granted,String... permissions) throws Exception {
        // A null or empty type shows nothing. So does any type not matched below, because message
        // stays empty.
        if (TextUtils.isEmpty(permissionType)) {
            return;
        }

        String message = "";
        switch (permissionType) {
            case "permission_type_location":
                message = activity.getString(R.string.permission_type_location);
                break;
            case "permission_type_image":
                message = activity.getString(R.string.permission_type_image);
                break;
            case "permission_type_update":
                message = activity.getString(R.string.permission_type_update);
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(message)) {
            DialogManager.showConfirmDialogWithOption(activity,fragmentManager, "提示", message, granted?"知道了":"去开启权限",granted, new PermissionSettingsListener(granted,activity));
        }
    }
}
