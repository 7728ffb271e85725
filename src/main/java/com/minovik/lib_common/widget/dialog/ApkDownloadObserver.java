/*
 * Final step of the update download on the main thread: whichever way the download ends, the
 * progress dialog is closed first, then the apk goes to installApkSafe or a failure toast is
 * shown, and the optional callback hears the result last.
 */
package com.minovik.lib_common.widget.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ToastUtils;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Closes the progress dialog, then installs the apk or shows the failure.
 */
final class ApkDownloadObserver implements Observer<File> {
    final Activity activity;
    final ProgressDialog dialog;
    final ModelCallback<File> callback;

    ApkDownloadObserver(Activity activity, ProgressDialog dialog, ModelCallback<File> callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(File apk) {
        dismiss();
        CommonUtils.installApkSafe(apk, activity);
        if (callback != null) {
            callback.onSuccess(apk);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        ToastUtils.showToast("下载失败,请稍后重试");
        if (callback != null) {
            // The code is empty, and a null message becomes the text "null".
            callback.onError("", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    private void dismiss() {
        // Checks isShowing, so a dialog that is already closed is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
