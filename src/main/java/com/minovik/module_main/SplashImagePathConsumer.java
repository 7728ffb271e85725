/*
 * Saves a downloaded image path in Hawk as ADS_IMG_PATH. The failure marker is skipped, so
 * whatever path was stored earlier is kept.
 */
package com.minovik.module_main;

class SplashImagePathConsumer implements io.reactivex.functions.Consumer<String> {
   final SplashActivity activity;

   SplashImagePathConsumer(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void accept(String path) throws Exception {
      // "101" marks a failed download
      if(!path.equals("101")) {
         com.orhanobut.hawk.Hawk.put("ADS_IMG_PATH", path);
      }

   }
}
