/*
 * Fills the result fragment's two provider fields when ARouter injects it, by building each
 * registered route path and taking the object its navigation returns.
 */
package com.minovik.module_home.view.farmsettlement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_common.provider.IPayProvider;

public class FarmSettlementResultFm$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FarmSettlementResultFm substitute = (FarmSettlementResultFm)target;
    // The cast fails at runtime if the object registered at a path does not implement the expected
    // provider interface.
    substitute.crowdProvider = (ICrowdProvider) ARouter.getInstance().build("/crowd/CrowdFragment").navigation();
    substitute.payProvider = (IPayProvider) ARouter.getInstance().build("/pay/provider").navigation();
  }
}
