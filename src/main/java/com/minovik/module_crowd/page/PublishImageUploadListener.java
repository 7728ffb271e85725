/*
 * Handles results of a one-at-a-time upload queue in which the head of uploadList is the file in
 * flight; each callback removes that head, records the outcome and calls uploadNextOrFinish to go
 * on.
 */
package com.minovik.module_crowd.page;

import android.text.TextUtils;

import com.minovik.lib_interface.listener.OnUploadListener;
import com.minovik.lib_interface.bean.QiniuUploadFileResponse;

class PublishImageUploadListener implements OnUploadListener {
    final PublisGoodsUploadImageFm fragment;

    PublishImageUploadListener(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override // com.minovik.lib_interface.listener.OnUploadListener
    public void onProgress(int i, int progress) {
        if (this.fragment.uploadList != null && this.fragment.uploadList.size() > 0) {
            this.fragment.failedImages.add(this.fragment.uploadList.get(0));
            this.fragment.uploadList.remove(0);
        }
        this.fragment.uploadNextOrFinish();
    }

    @Override // com.minovik.lib_interface.listener.OnUploadListener
    public void onSuccess(int i, QiniuUploadFileResponse qiniuUploadFileResponse) {
        // A null response, or one with an empty uri, counts as a failed upload of the head file.
        if (qiniuUploadFileResponse == null || TextUtils.isEmpty(qiniuUploadFileResponse.uri)) {
            if (this.fragment.uploadList != null && this.fragment.uploadList.size() > 0) {
                this.fragment.failedImages.add(this.fragment.uploadList.get(0));
                this.fragment.uploadList.remove(0);
            }
        } else {
            // selectedImages gets the uri returned by the upload, while the queue head is dropped
            // without being recorded elsewhere.
            this.fragment.selectedImages.add(qiniuUploadFileResponse.uri);
            if (this.fragment.uploadList != null && this.fragment.uploadList.size() > 0) {
                this.fragment.uploadList.remove(0);
            }
        }
        // Called on both paths, so one bad file does not stall the rest of the queue.
        this.fragment.uploadNextOrFinish();
    }
}
