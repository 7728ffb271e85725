/*
 * Fills the @Autowired fields of the CrowdSubFragment passed to inject. The home provider is
 * looked up by its route path, and the tab type is read from the fragment's arguments under
 * "crowdTabType".
 */
package com.minovik.module_crowd.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.provider.IHomeProvider;

public class  CrowdSubFragment$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CrowdSubFragment substitute = (CrowdSubFragment)target;
    substitute.homeProvider = (IHomeProvider) ARouter.getInstance().build("/home/HomeFragment").navigation();
    substitute.crowdTabType = substitute.getArguments().getString("crowdTabType");
  }
}
