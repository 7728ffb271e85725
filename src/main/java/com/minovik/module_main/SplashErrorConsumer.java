package com.minovik.module_main;

class SplashErrorConsumer implements d.a.f.g_2<Throwable> {
   final SplashActivity activity;

   SplashErrorConsumer(SplashActivity activity) {
      this.activity = activity;
   }

   /**
    * On any error, it goes straight to the main screen instead.
    */
   @Override
   public void accept(Throwable error) throws Exception {
      this.activity.toMain();
   }
}
