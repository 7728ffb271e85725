/*
 * ARouter provider registered at /main/MainProvider that lets other modules switch the main
 * screen's tab through IMainProvider, while its init does nothing.
 */
package com.minovik.module_main.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.provider.IMainProvider;
import com.minovik.module_main.MainActivity;

@Route(
   path = "/main/MainProvider"
)
public class MainProviderImpl implements IMainProvider {
   @Override
   public void init(Context context) {
   }

   @Override
   public void switchTab(int position, Activity activity) {
      // Any other activity is ignored, so calling this from outside MainActivity has no effect.
      if(activity instanceof MainActivity) {
         ((MainActivity)activity).setCurrentFragment(position);
      }

   }
}
