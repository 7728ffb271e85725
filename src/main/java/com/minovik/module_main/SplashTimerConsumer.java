/*
 * RxJava consumer of Long ticks for SplashActivity whose accept ignores every value it receives.
 */
package com.minovik.module_main;

class SplashTimerConsumer implements io.reactivex.functions.Consumer<Long> {
   final SplashActivity activity;

   SplashTimerConsumer(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void accept(Long tick) throws Exception {
   }
}
