/*
 * Glide app module whose applyOptions only defers to the base, leaving builder defaults unchanged.
 */
package com.minovik.lib_common;

import android.content.Context;

public class DcGlide extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

}
