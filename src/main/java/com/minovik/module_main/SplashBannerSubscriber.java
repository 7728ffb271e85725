/*
 * Receives the banner list loaded for the splash screen. If the first banner has a non-empty
 * image, it stores that banner in Hawk under ADS_BANNER and asks SplashActivity to cache the
 * image; a null or empty list, or a first banner without an image, clears the ad cache instead.
 */
package com.minovik.module_main;

import android.text.TextUtils;

import com.minovik.lib_common.bean.Banner;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

import java.util.List;

class SplashBannerSubscriber extends LoadingSubscriber {
   final SplashActivity activity;

   SplashBannerSubscriber(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void _onError(String code, String msg, boolean isShow) {
   }

   @Override
   public void _onNext(Object data) {
      if(data == null) {
         this.activity.clearAdCache();
      } else {
         List list = (List)data;
         if(list != null && list.size() != 0) {
            Banner banner = (Banner)list.get(0);
            if(banner != null && !TextUtils.isEmpty(banner.img)) {
               com.orhanobut.hawk.Hawk.put("ADS_BANNER", banner);
               this.activity.cacheImage(banner.img);
            } else {
               this.activity.clearAdCache();
            }
         } else {
            this.activity.clearAdCache();
         }
      }

   }
}
