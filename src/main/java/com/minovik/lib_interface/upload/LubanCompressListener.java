/*
 * Receives Luban compression events for one image and forwards the compressed file to
 * ImageUploader.uploadFile with the original index and key. A compression error is reported to the
 * listener as progress 0 for that index.
 */
package com.minovik.lib_interface.upload;

import com.minovik.lib_interface.listener.OnUploadListener;

import java.io.File;

import top.zibin.luban.OnCompressListener;

final class LubanCompressListener implements OnCompressListener {
    final int index;
    final String key;
    final OnUploadListener callback;

    LubanCompressListener(int index, String key, OnUploadListener callback) {
        this.index = index;
        this.key = key;
        this.callback = callback;
    }

    //上传处理后的文件
    @Override
    public void onSuccess(File file) {
        // fileName is null and zip is true. index and key pass through unchanged, so the result
        // maps back to the right slot.
        ImageUploader.uploadFile(file, index, null, key, callback, true);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // When callback is null, the error is only printed.
        if (callback != null) {
            callback.onProgress(index, 0);
        }
    }
}
