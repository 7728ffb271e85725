/*
 * Moves both upload outcomes onto the fragment's UI thread: success posts UploadSuccessRunnable
 * with the response and item position, and onProgress posts UploadFailureRunnable with the code it
 * receives.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;

class PublishGoodsUploadCallback implements OnUploadListener {
    final PublishGoodsFm fragment;

    PublishGoodsUploadCallback(PublishGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int position, QiniuUploadFileResponse response) {
        this.fragment.mActivity.runOnUiThread(new UploadSuccessRunnable(this, response, position));
    }

    /**
     * The int passed here is treated as an error code by the failure runnable.
     */
    @Override
    public void onProgress(int position, int errorCode) {
        this.fragment.mActivity.runOnUiThread(new UploadFailureRunnable(this, errorCode));
    }
}
