/*
 * Downloads the new apk behind a progress dialog. show checks its inputs, opens a non-cancellable
 * dialog scaled 0..100, then chains the download: the request and ApkFileWriter run on the io
 * scheduler, the result moves to the main thread for ApkDownloadObserver, and the chain is bound
 * to the activity's lifecycle.
 */
package com.minovik.lib_common.widget.dialog;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.service.CommonService;
import com.minovik.lib_common.util.StoragePaths;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新下载: downloads updateUrl with a progress dialog, then hands the apk to the installer.
 * The callback, when given, gets the apk file or the error.
 */
public class UpdateDialog {
    /**
     * Computed once, when the class loads.
     */
    static final String APK_DIR = StoragePaths.getExternalStorageRoot() + StoragePaths.ROOT_DIR + StoragePaths.DOWNLOAD_DIR;

    public static void show(RxAppCompatActivity activity, CheckUpdate update, ModelCallback<File> callback) {
        // Nothing happens, not even a callback, when the activity is gone or finishing or there is
        // no update url.
        if (activity == null || activity.isFinishing() || update == null || TextUtils.isEmpty(update.updateUrl)) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        // Neither back nor an outside tap can close the dialog; only ApkDownloadObserver does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Named after lastVersion, or "update" when that is empty, so each version gets its own
        // file.
        File apk = new File(APK_DIR, "dcfarm_" + (TextUtils.isEmpty(update.lastVersion) ? "update" : update.lastVersion) + ".apk");
        RetrofitServiceManager.getInstance().create(CommonService.class)
                .download(update.updateUrl)
                .subscribeOn(Schedulers.io())
                .map(new ApkFileWriter(activity, dialog, apk))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<File>bindToLifecycle())
                .subscribe(new ApkDownloadObserver(activity, dialog, callback));
    }
}
