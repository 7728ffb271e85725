package com.minovik.lib_common.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 文件工具类
 */
public class FileUtils {
    private static final String FILE_SCHEME = "file://";

    /**
     * A local path as a plain file path: a file:// uri becomes its path, anything else is
     * returned unchanged.
     */
    public static String convertPath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith(FILE_SCHEME)) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
