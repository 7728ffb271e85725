/*
 * Fills the upload error dialog's content text with the number of failed images, formatted through
 * the picture_error_tip string.
 */
package com.minovik.module_crowd.page;

import android.widget.TextView;

import com.minovik.module_crowd.R;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

class PictureErrorTipBinder implements OnBindViewListener {
    final PublisGoodsUploadImageFm fragment;

    PictureErrorTipBinder(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override
    public void bindView(BindViewHolder bindViewHolder) {
        // The TextView is stored on the fragment as tipText, so the fragment can reach it after
        // the dialog is bound.
        this.fragment.tipText = (TextView) bindViewHolder.getView(R.id.tv_content);
        this.fragment.tipText.setText(String.format(this.fragment.getString(R.string.picture_error_tip), Integer.valueOf(this.fragment.failedImages.size())));
    }
}
