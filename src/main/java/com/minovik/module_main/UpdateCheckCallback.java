/*
 * Model callback that keeps the CheckUpdate given at construction. On success it ignores the
 * result object and shows the update through UpdateHelper using that stored CheckUpdate; on error
 * it does nothing.
 */
package com.minovik.module_main;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.util.update.UpdateHelper;

class UpdateCheckCallback implements ModelCallback {
   final MainActivity activity;
   final CheckUpdate update;

   UpdateCheckCallback(MainActivity activity, CheckUpdate update) {
      this.activity = activity;
      this.update = update;
   }

   @Override
   public void onError(String code, String msg) {
   }

   @Override
   public void onSuccess(Object result) {
      UpdateHelper.showUpdate(this.activity, this.update, null);
   }
}
