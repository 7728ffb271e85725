package com.minovik.module_main;

class SplashTimerConsumer implements d.a.f.g_2<Long> {
   final SplashActivity activity;

   SplashTimerConsumer(SplashActivity activity) {
      this.activity = activity;
   }

   /**
    * Each tick is accepted and discarded without any effect.
    */
   @Override
   public void accept(Long tick) throws Exception {
   }
}
