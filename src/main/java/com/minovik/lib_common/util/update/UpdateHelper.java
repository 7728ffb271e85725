/*
 * Entry point for showing the update download; it passes the activity, the update info and the
 * callback to UpdateDialog.show unchanged, so the same guards and download flow apply.
 */
package com.minovik.lib_common.util.update;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.widget.dialog.UpdateDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

/**
 * Starts the update download; the same as UpdateDialog.show.
 */
public class UpdateHelper {

    public static void showUpdate(RxAppCompatActivity activity, CheckUpdate update, ModelCallback<File> callback) {
        UpdateDialog.show(activity, update, callback);
    }
}
