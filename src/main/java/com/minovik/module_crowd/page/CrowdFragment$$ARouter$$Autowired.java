/*
 * Fills CrowdFragment's @Autowired field through ARouter. inject looks up the serialization
 * service, then sets homeProvider by navigating to the "/home/HomeFragment" route and casting the
 * result to IHomeProvider.
 */
package com.minovik.module_crowd.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.minovik.lib_common.provider.IHomeProvider;

public class CrowdFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CrowdFragment substitute = (CrowdFragment)target;
    substitute.homeProvider = (IHomeProvider) ARouter.getInstance().build("/home/HomeFragment").navigation();
  }
}
