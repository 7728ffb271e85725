/*
 * OkHttp callback for the multipart request in uploadImage. It only writes log lines and reports
 * nothing to any listener.
 */
package com.minovik.lib_interface.upload;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

final class QiniuResponseCallback implements Callback {

    @Override
    public void onFailure(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull IOException e) {
        // A network failure is logged with the exception message only.
        Log.e(" qiniu upload ", " 上传失败 = " + e.getMessage());
    }

    @Override
    public void onResponse(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Response response) throws IOException {
        // Logs the body for every status. The extra success line appears only when code() is 200.
        if (response != null) {
            if (response.code() == 200) {
                Log.e(" qiniu upload ", " 上传成功 = ");
            }
            // body().string() reads the whole body and closes it, so the body can be consumed only
            // once here.
            Log.e(" qiniu upload ", " 上传响应 = " + response.body().string());
        }
    }
}
