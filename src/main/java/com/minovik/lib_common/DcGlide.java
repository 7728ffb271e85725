package com.minovik.lib_common;

import android.content.Context;

public class DcGlide extends c.d.a.e.a_2 {
    @Override
    public void a(Context context, c.d.a.g_2 builder) {
        super.a(context, builder);
    }

}
