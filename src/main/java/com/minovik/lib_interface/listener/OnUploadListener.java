/*
 * Upload callback that takes an index on each call: onSuccess gets that index's response,
 * onProgress an index and a total.
 */
package com.minovik.lib_interface.listener;

import com.minovik.lib_interface.bean.QiniuUploadFileResponse;

public interface OnUploadListener {
    void onSuccess(int index, QiniuUploadFileResponse response);
    void onProgress(int index, int total);
}
