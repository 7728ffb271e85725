/*
 * Applies one fixed setup to the third-party Banner widget and starts it; the other two methods
 * pause and resume auto-play on a banner already set up this way.
 */
package com.minovik.lib_common.util;

import com.minovik.lib_common.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

public class BannerUtils {

    /**
     * 设置轮播图
     */
    public static void setupBanner(Banner banner, List<?> images) {
        if (banner == null) return;
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置banner指示器形状 圆点
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);//设置图片、url
        banner.setBannerAnimation(Transformer.Default);//设置banner动画效果
        banner.isAutoPlay(true);
        // Each image stays 3000 ms before auto-play moves to the next.
        banner.setDelayTime(3000);//设置轮播时间
        banner.setIndicatorGravity(BannerConfig.RIGHT);//设置指示器位置（居右）
        banner.start();
    }

    /**
     * 停止轮播图
     */
    public static void stopAutoPlay(Banner banner) {
        // Unlike setupBanner, there is no null check here, so a null banner throws.
        banner.stopAutoPlay();
    }


    /**
     * 开始轮播图
     */
    public static void startAutoPlay(Banner banner) {
        banner.startAutoPlay();
    }
}
