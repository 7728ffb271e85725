/*
 * RxJava error consumer for the splash flow that ignores the details of the throwable and always
 * calls SplashActivity.toMain.
 */
package com.minovik.module_main;

class SplashErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
   final SplashActivity activity;

   SplashErrorConsumer(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void accept(Throwable error) throws Exception {
      this.activity.toMain();
   }
}
