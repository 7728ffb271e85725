/*
 * Tells Luban which paths to compress: any non-empty path whose lowercase form does not end in
 * .gif. For example, a.GIF is skipped and a null path is rejected.
 */
package com.minovik.lib_interface.upload;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

final class NonGifPredicate implements CompressionPredicate {
    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
