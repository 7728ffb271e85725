package com.minovik.lib_interface.upload;

import android.util.Log;

import c.j.a.d.C;
import c.j.a.e.x;

import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Turns one upload result into OnUploadListener calls for the slot at position.
 */
final class QiniuUploadCallback implements x {
    final OnUploadListener callback;
    final int position;

    QiniuUploadCallback(OnUploadListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void a(String key, C info, JSONObject response) {
        try {
            // onSuccess fires only when info.e() holds and a response exists. Every other path
            // reports info.o through onProgress.
            if (info.e()) {
                if (callback != null && response != null) {
                    Gson gson = new Gson();
                    // Gson maps the response JSON onto QiniuUploadFileResponse, so its field names
                    // must match the response keys.
                    QiniuUploadFileResponse uploadResponse = gson.fromJson(response.toString(), QiniuUploadFileResponse.class);
                    callback.onSuccess(position, uploadResponse);
                } else if (callback != null) {
                    callback.onProgress(position, info.o);
                }
            } else if (callback != null) {
                callback.onProgress(position, info.o);
            }
            // Logged after the callbacks. Skipped if parsing throws.
            Log.e("qiniu upload", "key = " + key + " ,ResponseInfo = " + info.toString() + " ,JSONObject =" + response);
        } catch (Exception e) {
            if (callback != null) {
                callback.onProgress(position, info.o);
            }
            e.printStackTrace();
        }
    }
}
