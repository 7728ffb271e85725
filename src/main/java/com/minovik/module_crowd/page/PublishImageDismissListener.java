/*
 * Clears hasSelected when the dialog closes, so a later PublishImageRefreshRunnable only hides the
 * loading view and leaves the grid and error dialog alone.
 */
package com.minovik.module_crowd.page;

import android.content.DialogInterface;

class PublishImageDismissListener implements DialogInterface.OnDismissListener {
    final PublisGoodsUploadImageFm fragment;

    PublishImageDismissListener(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.hasSelected = false;
    }
}
