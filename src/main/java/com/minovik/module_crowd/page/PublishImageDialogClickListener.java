/*
 * Handles the two buttons of the upload error dialog: cancel discards the failed images, confirm
 * queues them again for upload.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.minovik.module_crowd.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

class PublishImageDialogClickListener implements OnViewClickListener{
    final PublisGoodsUploadImageFm fragment;

    PublishImageDialogClickListener(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override
    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
        // Taps on any other view in the dialog are ignored and the dialog stays open.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            this.fragment.failedImages.clear();
            tDialog.dismiss();
        } else if (id == R.id.tv_quer) {
            // retry the images that failed to upload
            this.fragment.uploadList.clear();
            this.fragment.uploadList.addAll(this.fragment.failedImages);
            // A fresh token is requested so the refilled uploadList can be sent again.
            this.fragment.presenter.requestToken();
            tDialog.dismiss();
        }
    }
}
