/*
 * Copies the "commodityMainId" long from a CrowdPromoteDetailsFragment's argument bundle into that
 * fragment's commodityMainId field when ARouter injection runs, so the id is in place before the
 * fragment requests its details.
 */
package com.minovik.module_crowd.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CrowdPromoteDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CrowdPromoteDetailsFragment substitute = (CrowdPromoteDetailsFragment)target;
    // Bundle.getLong returns 0 when the key is absent, and the value is boxed into the fragment's
    // Long field.
    substitute.commodityMainId = substitute.getArguments().getLong("commodityMainId");
  }
}
