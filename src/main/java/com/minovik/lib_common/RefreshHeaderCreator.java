/*
 * Header factory that SmartRefreshLayout calls for each layout without its own header; it sets the
 * layout's primary colour from a resource, then returns a new Lottie header that plays the
 * lottie.json animation.
 */
package com.minovik.lib_common;

import android.content.Context;

import com.minovik.lib_common.widget.RefreshLottieHeader;

final class RefreshHeaderCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator {

    @Override
    @io.reactivex.annotations.NonNull
    public com.scwang.smartrefresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        layout.setPrimaryColorsId(new int[]{R.color.color_fc});
        com.scwang.smartrefresh.layout.api.RefreshHeader header = new RefreshLottieHeader(context);
        ((RefreshLottieHeader)header).setAnimationViewJson("lottie.json");
        return header;
    }
}
