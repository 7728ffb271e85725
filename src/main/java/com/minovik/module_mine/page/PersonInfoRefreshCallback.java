package com.minovik.module_mine.page;

import com.minovik.lib_common.net.callback.ModelCallback;

/**
 * Permission callback for PersonInfoFragment's avatar; a successful result opens the image chooser,
 * and errors are ignored.
 */
class PersonInfoRefreshCallback implements ModelCallback {
    final PersonInfoFragment fragment;

    PersonInfoRefreshCallback(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object model) {
        // The model is not read; only the fact that the call succeeded matters here.
        this.fragment.showChooseImageDialog();
    }

    @Override
    public void onError(String code, String msg) {
    }
}
