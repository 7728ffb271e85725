/*
 * Footer factory that SmartRefreshLayout calls for each layout without its own footer; it returns
 * a new classic footer with title text size 20.
 */
package com.minovik.lib_common;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

final class RefreshFooterCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator {
    @Override
    public com.scwang.smartrefresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        return new ClassicsFooter(context).setTextSizeTitle(20.0F);
    }
}
