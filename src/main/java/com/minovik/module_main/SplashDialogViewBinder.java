/*
 * Fills the agreement dialog's layout when it is bound by finding the tv_content text view and
 * passing it, with the activity, to SplashActivity.bindPrivacyPolicy.
 */
package com.minovik.module_main;

import android.widget.TextView;

import com.timmy.tdialog.base.BindViewHolder;

class SplashDialogViewBinder implements com.timmy.tdialog.listener.OnBindViewListener {
   final SplashActivity activity;

   SplashDialogViewBinder(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void bindView(BindViewHolder holder) {
      TextView content = (TextView)holder.getView(R.id.tv_content);
      SplashActivity.bindPrivacyPolicy(this.activity, content);
   }
}
