/*
 * Uploads images to Qiniu storage, optionally compressing them first. compressAndUpload runs Luban
 * on a converted path while skipping GIFs, and LubanCompressListener hands the compressed file to
 * uploadFile. uploadFile reports back to the OnUploadListener through QiniuUploadCallback. It uses
 * a lazily built static UploadManager shared by all calls. uploadImage is a separate path: it
 * posts a multipart form with OkHttp, and QiniuResponseCallback only logs the outcome.
 */
package com.minovik.lib_interface.upload;

import android.content.Context;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.UploadManager;

import com.minovik.lib_common.constants.Constants2;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.util.FileUtils;
import com.minovik.lib_interface.listener.OnUploadListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;

import top.zibin.luban.Luban;

public class ImageUploader {

    /**
     * Created once by getUploadManager and then reused. uploadFile reads this field directly, so
     * the getter must run first.
     */
    private static UploadManager uploadManager;
    private static com.qiniu.android.storage.Configuration uploadConfig;

    public static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadConfig = new com.qiniu.android.storage.Configuration.Builder()
                    .chunkSize(
                            533504
                    )
                    .putThreshhold(1024 * 1024)
                    .zone(new FixedZone(new String[]{ApiConfig.HttpUrlConfig.upload_url.replaceFirst("^https?://", "")}))
                    .build();
            uploadManager = new UploadManager(uploadConfig);
        }
        return uploadManager;
    }

    //压缩上传文件
    public static void compressAndUpload(Context context, int threshold, String path, int index, String fileName, String key, OnUploadListener callback) {
        String cah = FileUtils.convertPath(path);
        // ignoreBy(threshold) leaves files under threshold KB uncompressed, and the filter keeps
        // GIFs out of compression. Luban writes its output under EXTERNAL_DIR_PREFIX and then
        // calls LubanCompressListener, which carries index and key on to the upload.
        Luban.with(context)
                .filter(new NonGifPredicate())//过滤gif
                .load(cah)
                .ignoreBy(threshold)
                .setTargetDir(Constants2.EXTERNAL_DIR_PREFIX)
                .setCompressListener(new LubanCompressListener(index, key, callback))
                .launch();
    }

    //上传文件
    public static void uploadFile(File file, int index, String fileName, String key, OnUploadListener callback, boolean zip) {
        // Makes sure uploadManager exists before put reads the static field.
        getUploadManager();
        Log.e(" qiniu upload lenght ", "lenght = " + file.length());
        // In Qiniu's put, fileName fills the object-key position and key fills the upload-token
        // position. QiniuUploadCallback reports back using index as the position.
        uploadManager.put(file, fileName, key, new QiniuUploadCallback(callback, index), null);
    }

    //以表单方式上传图片
    public static void uploadImage(String path, String pathReal, String key) {
        File file = new File(pathReal);
        // A missing file returns silently, with no request and no callback.
        if (!file.exists()) {
            return;
        }
        String fileName = file.getName();
        OkHttpClient okHttpClient = new OkHttpClient();

        // The form carries the file part, the token, a fixed png image type, and the target URL
        // again as action. The same path is also used as the request URL below.
        MultipartBody mBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("token", key)
                .addFormDataPart("imagetype", "png")
                .addFormDataPart("action", path)
                .build();
        // Content-Length is set from the raw file size. enqueue sends the call asynchronously, and
        // QiniuResponseCallback only logs the result, so the caller gets no completion signal.
        Request request = new Request.Builder().addHeader("Content-Length", "" + file.length()).url(path).post(mBody).build();
        okHttpClient.newCall(request).enqueue(new QiniuResponseCallback());
    }
}
