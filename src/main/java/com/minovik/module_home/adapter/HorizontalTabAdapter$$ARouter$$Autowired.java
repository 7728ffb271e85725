/*
 * Fills the crowdProvider field of a HorizontalTabAdapter by navigating the "/crowd/CrowdFragment"
 * route and casting the result. It runs when the four-argument adapter constructor calls ARouter's
 * inject; the two-argument constructor never triggers it.
 */
package com.minovik.module_home.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.provider.ICrowdProvider;

public class HorizontalTabAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HorizontalTabAdapter substitute = (HorizontalTabAdapter)target;
    substitute.crowdProvider = (ICrowdProvider) ARouter.getInstance().build("/crowd/CrowdFragment").navigation();
  }
}
