/*
 * Opens the image chooser of PublishGoodsFm once the call succeeds; the error callback is empty,
 * so a failure changes nothing.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.net.callback.ModelCallback;

class PublishGoodsCallback implements ModelCallback {
    final PublishGoodsFm fragment;

    PublishGoodsCallback(PublishGoodsFm publishGoodsFm) {
        this.fragment = publishGoodsFm;
    }

    @Override
    public void onError(String code, String message) {
    }

    @Override
    public void onSuccess(Object result) {
        this.fragment.showChooseImageDialog();
    }
}
