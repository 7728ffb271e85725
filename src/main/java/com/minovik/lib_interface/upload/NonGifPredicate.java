package com.minovik.lib_interface.upload;

import android.text.TextUtils;

import top.zibin.luban.c_2;

final class NonGifPredicate implements c_2 {
    @Override
    public boolean a(String path) {
        // True only for a non-empty path that does not end in ".gif", in any letter case.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
