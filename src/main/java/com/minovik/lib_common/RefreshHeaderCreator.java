package com.minovik.lib_common;

import android.content.Context;

import com.minovik.lib_common.widget.RefreshLottieHeader;

final class RefreshHeaderCreator implements com.scwang.smartrefresh.layout.a.b_2 {

    @Override
    @d.a.b.f_2
    public com.scwang.smartrefresh.layout.a.f_2 a(Context context, com.scwang.smartrefresh.layout.a.i_2 layout) {
        layout.a(new int[]{R.color.color_fc});
        com.scwang.smartrefresh.layout.a.f_2 header = new RefreshLottieHeader(context);
        ((RefreshLottieHeader)header).setAnimationViewJson("lottie.json");
        return header;
    }
}
