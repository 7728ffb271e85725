/*
 * Runs on the UI thread after an upload reports a code through onProgress: hides the fragment's
 * loading view and shows one of two toasts depending on that code.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.util.ToastUtils;

class UploadFailureRunnable implements Runnable {
    final PublishGoodsUploadCallback callback;
    final int errorCode;

    UploadFailureRunnable(PublishGoodsUploadCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        this.callback.fragment.dismissLoadingView();
        // 413: the uploaded entity is too large
        if (413 == this.errorCode) {
            ToastUtils.showToast("\u4e0a\u4f20\u7684\u56fe\u7247\u8fc7\u5927");
        } else {
            ToastUtils.showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
        }
    }
}
