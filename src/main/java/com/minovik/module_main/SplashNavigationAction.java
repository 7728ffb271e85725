package com.minovik.module_main;

class SplashNavigationAction implements d.a.f.a_2 {
   final SplashActivity activity;

   SplashNavigationAction(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() throws Exception {
      // The ad check runs only if IS_FIRST_INSTALL passes both checks with the exact string
      // "true".
      if(c.i.a.h_2.a("IS_FIRST_INSTALL") && c.i.a.h_2.c("IS_FIRST_INSTALL").equals("true")) {
         this.activity.checkAdAndNavigate();
      } else {
         this.activity.showAgreeDialog();
      }

   }
}
