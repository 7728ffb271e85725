// Stand-in replacement for RxPermissions (not served): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks the activity for permissions through a headless fragment (requestPermissions, answered in
 * onRequestPermissionsResult) and reports the answer as an Observable.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission for all of them: granted when every one is granted; the rationale flag
     * is set when any refused one should be explained. Then completes.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final String name = TextUtils.join(", ", permissions);
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(name, true, false));
                    emitter.onComplete();
                    return;
                }
                fragment().ask(missing.toArray(new String[0]), new Callback() {
                    @Override
                    public void onResult(String[] asked, int[] results) {
                        if (results.length == 0) { // the request was interrupted (another one was open): no answer
                            emitter.onComplete();
                            return;
                        }
                        boolean granted = results.length == asked.length;
                        boolean rationale = false;
                        for (int i = 0; i < results.length; i++) {
                            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                                rationale |= activity.shouldShowRequestPermissionRationale(asked[i]);
                            }
                        }
                        emitter.onNext(new Permission(name, granted, rationale));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    interface Callback {
        void onResult(String[] permissions, int[] results);
    }

    /** Headless fragment that makes the request and receives its answer. */
    public static class RxPermissionsFragment extends Fragment {
        private final List<Callback> pending = new ArrayList<>();

        void ask(String[] permissions, Callback callback) {
            pending.add(callback);
            // Each request here gets its own code, the callback's position in the list plus one,
            // and its slot is emptied once answered so a repeated answer is dropped; RxPermissions
            // itself uses one fixed request code and matches answers to waiting requests by
            // permission name.
            requestPermissions(permissions, pending.size());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 1 || requestCode > pending.size() || pending.get(requestCode - 1) == null) {
                return;
            }
            pending.set(requestCode - 1, null).onResult(permissions, grantResults);
        }
    }
}
