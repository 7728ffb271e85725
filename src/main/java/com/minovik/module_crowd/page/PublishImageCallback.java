/*
 * Opens the image chooser dialog of PublisGoodsUploadImageFm on success; the error callback is
 * empty, so failures leave the screen unchanged.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.net.callback.ModelCallback;

class PublishImageCallback implements ModelCallback {
    final PublisGoodsUploadImageFm fragment;

    PublishImageCallback(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override
    public void onError(String code, String message) {
    }

    @Override
    public void onSuccess(Object result) {
        this.fragment.showChooseImageDialog();
    }
}
