/*
 * Turns Qiniu's upload completion into OnUploadListener calls for one list position. A successful
 * reply is parsed with Gson into a QiniuUploadFileResponse; every other outcome is passed on as an
 * HTTP status code.
 */
package com.minovik.lib_interface.upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;
import com.google.gson.Gson;

import org.json.JSONObject;

final class QiniuUploadCallback implements UpCompletionHandler {
    final OnUploadListener callback;
    /**
     * The file's index among the caller's uploads, echoed in every listener call.
     */
    final int position;

    QiniuUploadCallback(OnUploadListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        try {
            // onSuccess fires only when info.isOK() holds and a response exists. Every other path
            // reports info.statusCode through onProgress.
            if (info.isOK()) {
                if (callback != null && response != null) {
                    // response.toString() serializes the JSONObject back to text so Gson can map
                    // it. If Gson throws, the catch reports onProgress with the status code.
                    Gson gson = new Gson();
                    QiniuUploadFileResponse uploadResponse = gson.fromJson(response.toString(), QiniuUploadFileResponse.class);
                    callback.onSuccess(position, uploadResponse);
                } else if (callback != null) {
                    callback.onProgress(position, info.statusCode);
                }
            } else if (callback != null) {
                callback.onProgress(position, info.statusCode);
            }
            // Runs after the listener call, so it is skipped if fromJson or onSuccess throws.
            Log.e("qiniu upload", "key = " + key + " ,ResponseInfo = " + info.toString() + " ,JSONObject =" + response);
        } catch (Exception e) {
            if (callback != null) {
                callback.onProgress(position, info.statusCode);
            }
            e.printStackTrace();
        }
    }
}
