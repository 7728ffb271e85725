/*
 * RxJava action for the splash flow. When Hawk holds IS_FIRST_INSTALL equal to "true", which
 * SplashDialogListener writes on confirm, it goes straight to the ad check; otherwise it shows the
 * agreement dialog.
 */
package com.minovik.module_main;

class SplashNavigationAction implements io.reactivex.functions.Action {
   final SplashActivity activity;

   SplashNavigationAction(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() throws Exception {
      if(com.orhanobut.hawk.Hawk.contains("IS_FIRST_INSTALL") && com.orhanobut.hawk.Hawk.get("IS_FIRST_INSTALL").equals("true")) {
         this.activity.checkAdAndNavigate();
      } else {
         this.activity.showAgreeDialog();
      }

   }
}
