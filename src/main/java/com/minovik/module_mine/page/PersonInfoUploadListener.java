/*
 * Upload callbacks for the avatar: a successful upload passes the response uri to updateAvatar,
 * while onProgress hands its code to UploadErrorRunnable on the UI thread, which hides the loading
 * view and shows a toast.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;

class PersonInfoUploadListener implements OnUploadListener {
    final PersonInfoFragment fragment;

    PersonInfoUploadListener(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int index, QiniuUploadFileResponse response) {
        this.fragment.updateAvatar(response.uri);
    }

    @Override
    public void onProgress(int index, int code) {
        ((BaseFragment) this.fragment).mActivity.runOnUiThread(new UploadErrorRunnable(this, code));
    }
}
