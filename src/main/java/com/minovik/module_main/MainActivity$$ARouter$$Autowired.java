/*
 * Fills MainActivity's three provider fields by asking the router for the objects registered at
 * the home, crowd and mine paths and casting each to its provider interface. MainActivity.initView
 * reads these fields and checks each one for null, so inject must run first.
 */
package com.minovik.module_main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.lib_common.provider.IMineProvider;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.homeProvider = (IHomeProvider) ARouter.getInstance().build("/home/HomeFragment").navigation();
    substitute.crowdProvider = (ICrowdProvider) ARouter.getInstance().build("/crowd/CrowdFragment").navigation();
    substitute.mineProvider = (IMineProvider) ARouter.getInstance().build("/mine/MineFragment").navigation();
  }
}
