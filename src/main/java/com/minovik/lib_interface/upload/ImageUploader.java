package com.minovik.lib_interface.upload;

import android.content.Context;
import android.util.Log;

import c.j.a.e.H;

import com.minovik.lib_common.constants.Constants2;
import com.minovik.lib_common.util.FileUtils;
import com.minovik.lib_interface.listener.OnUploadListener;

import g.J;
import g.K;
import g.N;
import g.Q;
import g.V;

import java.io.File;

import top.zibin.luban.k;

/**
 * Static helpers that compress images and upload them, sharing one lazily built upload manager.
 */
public class ImageUploader {

    private static H uploadManager;
    private static c.j.a.e.b_2 uploadConfig;

    /**
     * Synchronized, so the config and manager are built once. Later calls reuse the first
     * configuration.
     */
    public static synchronized H getUploadManager() {
        if (uploadManager == null) {
            // The builder values are 533504 and 1024 * 1024 = 1,048,576. Because the manager is
            // built once, a change here affects every upload.
            uploadConfig = new c.j.a.e.b_2.a_2()
                    .a(
                            533504
                    )
                    .c(1024 * 1024)
                    .a();
            uploadManager = new H(uploadConfig);
        }
        return uploadManager;
    }

    //压缩上传文件
    public static void compressAndUpload(Context context, int threshold, String path, int index, String fileName, String key, OnUploadListener callback) {
        // The path is converted before Luban sees it. The NonGifPredicate filter then excludes
        // empty and .gif paths.
        String cah = FileUtils.convertPath(path);
        k.a(context)
                .a(new NonGifPredicate())//过滤gif
                .b(cah)
                .a(threshold)
                .c(Constants2.EXTERNAL_DIR_PREFIX)
                .a(new LubanCompressListener(index, key, callback))
                .b();
    }

    //上传文件
    public static void uploadFile(File file, int index, String fileName, String key, OnUploadListener callback, boolean zip) {
        // Must run first: the next lines use the static field directly, and it stays null until
        // this call.
        getUploadManager();
        Log.e(" qiniu upload lenght ", "lenght = " + file.length());
        // fileName goes through unchanged. From the compression path it is always null.
        uploadManager.a(file, fileName, key, new QiniuUploadCallback(callback, index), null);
    }

    //以表单方式上传图片
    public static void uploadImage(String path, String pathReal, String key) {
        // A missing file returns silently, with no callback or log.
        File file = new File(pathReal);
        if (!file.exists()) {
            return;
        }
        String fileName = file.getName();
        // A new client is built per call.
        N okHttpClient = new N();

        K mBody = new K.a_2()
                .a(K.e)
                .a("file", fileName, V.create(J.b("multipart/form-data"), file))
                .a("token", key)
                .a("imagetype", "png")
                .a("action", path)
                .a();
        // path serves as both the request URL and the "action" form field. key is sent as the
        // "token" field.
        Q request = new Q.a_2().a("Content-Length", "" + file.length()).c(path).c(mBody).a();
        okHttpClient.a(request).a(new QiniuResponseCallback());
    }
}
