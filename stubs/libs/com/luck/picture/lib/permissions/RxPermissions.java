// Stand-in replacement for PictureSelector 2.x (not served): only the members this app calls.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * PictureSelector's own copy of RxPermissions: asks the activity (a FragmentActivity) and reports whether all the
 * permissions were granted.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true once every permission is granted, false otherwise, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity).requestEachCombined(permissions)
                .map(new Function<Permission, Boolean>() {
                    @Override
                    public Boolean apply(Permission permission) {
                        return permission.granted;
                    }
                });
    }
}
