/*
 * Holds path pieces that start with a slash, so each one can be appended to the absolute external
 * storage directory returned by getExternalStorageRoot. The file also defines a success and
 * failure callback type.
 */
package com.minovik.lib_common.util;

import android.os.Environment;

/**
 * 本地文件存储路径
 */
public class StoragePaths {
    public final static String ROOT_DIR = "/dcjr";
    /**
     * Resolves to "/dcjr/image/"; the trailing slash lets a file name be appended directly.
     */
    public final static String IMAGE_DIR = ROOT_DIR + "/image/";
    public final static String DOWNLOAD_DIR = "/download/";
    public final static String CONTRACT_DIR = "/contract/";
    public final static String HEADER_FILE_NAME = "/header.png";

    /**
     * 结果回调
     */
    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * 外部存储根目录
     */
    public static String getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
