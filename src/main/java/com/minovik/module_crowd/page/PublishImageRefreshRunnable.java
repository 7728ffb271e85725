/*
 * Finishes an upload round on the fragment: it hides the loading view, and only while hasSelected
 * is set does it report failures and rebind the grid adapter to selectedImages.
 */
package com.minovik.module_crowd.page;

import com.minovik.module_crowd.adapter.PublishGoodsUploadImageAdapter;

class PublishImageRefreshRunnable implements Runnable{
    final PublisGoodsUploadImageFm fragment;

    PublishImageRefreshRunnable(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override
    public void run() {
        this.fragment.dismissLoadingView();
        if (this.fragment.hasSelected) {
            if (this.fragment.failedImages != null && this.fragment.failedImages.size() > 0) {
                // A non-empty failedImages shows the upload error dialog before the grid is rebound.
                this.fragment.showUploadErrorDialog();
            }
            PublishGoodsUploadImageAdapter adapter = this.fragment.adapter;
            // When the adapter is null the rebind is skipped and the grid keeps its old data.
            if (adapter != null) {
                adapter.setData(this.fragment.selectedImages);
            }
        }
    }
}
