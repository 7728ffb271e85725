/*
 * Opens a tapped banner's target by its type: "H5" opens the common web page through ARouter with
 * the link as "url", and other types do nothing.
 */
package com.minovik.lib_common.util;

import com.minovik.lib_common.bean.Banner;

/**
 * Desc  轮播图跳转帮助类
 */

public class BannerRouter {

    public static BannerRouter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void openLink(Banner banner) {
        // A null type throws NullPointerException, because a string switch hashes its value.
        switch (banner.type) {
            case H5_TYPE:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/WebActivity")
                        .withString("url", banner.link)
                        .greenChannel().navigation();
                break;
            case "NO":
                break;
        }
    }

    private static final String H5_TYPE = "H5";

    private static class SingletonHolder {
        private static final BannerRouter INSTANCE = new BannerRouter();
    }
}
