/*
 * Runs on the UI thread after an upload succeeds: hides the fragment's loading view, then passes
 * the returned uri and the item position to onImageSelected, or shows a toast when the response or
 * its uri is empty.
 */
package com.minovik.module_crowd.page;

import android.text.TextUtils;

import com.minovik.lib_interface.bean.QiniuUploadFileResponse;

class UploadSuccessRunnable implements Runnable {
    final PublishGoodsUploadCallback callback;
    final QiniuUploadFileResponse response;
    final int position;

    UploadSuccessRunnable(PublishGoodsUploadCallback callback, QiniuUploadFileResponse response, int position) {
        this.callback = callback;
        this.response = response;
        this.position = position;
    }

    @Override
    public void run() {
        this.callback.fragment.dismissLoadingView();
        // A null response, a null uri or an empty uri all count as failure, so onImageSelected
        // only receives a non-empty uri.
        if (this.response != null && !TextUtils.isEmpty(this.response.uri)) {
            this.callback.fragment.onImageSelected(this.position, this.response.uri);
        } else {
            this.callback.fragment.showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
        }
    }
}
