/*
 * Click handler for the splash agreement dialog. Cancel dismisses the dialog and finishes
 * SplashActivity, while confirm records IS_FIRST_INSTALL as "true" in Hawk, dismisses the dialog
 * and continues to the ad check.
 */
package com.minovik.module_main;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class SplashDialogListener implements com.timmy.tdialog.listener.OnViewClickListener {
   final SplashActivity activity;

   SplashDialogListener(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
      int viewId = view.getId();
      if(viewId == R.id.tv_cancel) {
         this.activity.agreeDialog.dismiss();
         this.activity.finish();
      } else if(viewId == R.id.tv_confirm) {
         // Storing this flag is what lets SplashNavigationAction skip the dialog on later
         // launches.
         com.orhanobut.hawk.Hawk.put("IS_FIRST_INSTALL", "true");
         this.activity.agreeDialog.dismiss();
         this.activity.checkAdAndNavigate();
      }

   }
}
