/*
 * ARouter injector for RechargeFragment. inject fetches the SerializationService, then fills the
 * fragment's payProvider field by navigating to the "/pay/provider" route and casting the result
 * to IPayProvider.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.provider.IPayProvider;

public class RechargeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a RechargeFragment, or this cast throws ClassCastException.
    RechargeFragment substitute = (RechargeFragment)target;
    substitute.payProvider = (IPayProvider) ARouter.getInstance().build("/pay/provider").navigation();

  }
}
