package com.minovik.lib_common.constants;

import com.minovik.lib_common.util.StoragePaths;

/**
 * 公共常量
 */
public class Constants2 {
    /**
     * Directory for compressed images before upload, on external storage.
     */
    public static final String EXTERNAL_DIR_PREFIX = StoragePaths.getExternalStorageRoot() + StoragePaths.IMAGE_DIR;
}
