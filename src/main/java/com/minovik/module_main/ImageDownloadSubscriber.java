/*
 * Source for an RxJava Observable that downloads the image at path through Glide and emits the
 * local file's absolute path, or the string "101" when the download throws.
 */
package com.minovik.module_main;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

class ImageDownloadSubscriber implements ObservableOnSubscribe<String> {
   final SplashActivity activity;
   final String path;

   ImageDownloadSubscriber(SplashActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   @Override
   public void subscribe(ObservableEmitter<String> emitter) throws Exception {
      try {
         // get() blocks the subscribing thread until Glide finishes, and Integer.MIN_VALUE for
         // both sizes asks for the original dimensions.
         File file = (File)com.bumptech.glide.Glide.with(this.activity).load(this.path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
         emitter.onNext(file.getAbsolutePath());
      } catch (Exception e) {
         // "101" signals that the download failed
         emitter.onNext("101");
      }

   }
}
