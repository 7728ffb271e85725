package com.minovik.lib_common;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

final class RefreshFooterCreator implements com.scwang.smartrefresh.layout.a.a_2 {
    @Override
    public com.scwang.smartrefresh.layout.a.e_2 a(Context context, com.scwang.smartrefresh.layout.a.i_2 layout) {
        return new ClassicsFooter(context).d(20.0F);
    }
}
