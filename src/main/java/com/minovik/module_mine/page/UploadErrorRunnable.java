/*
 * Runs on the UI thread after an avatar upload callback: it hides the fragment's loading view,
 * then shows a specific toast for code 413 and a retry toast for any other code.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.util.ToastUtils;

class UploadErrorRunnable implements Runnable {
    final PersonInfoUploadListener outer;
    final int errorCode;

    UploadErrorRunnable(PersonInfoUploadListener outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        this.outer.fragment.dismissLoadingView();
        // 413: request entity too large
        if (413 == this.errorCode) {
            ToastUtils.showToast("上传的图片过大");
        } else {
            ToastUtils.showToast("更新头像失败,请重试！");
        }
    }
}
