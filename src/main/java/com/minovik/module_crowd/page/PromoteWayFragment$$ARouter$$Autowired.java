/*
 * Copies the fragment's navigation arguments into its four annotated fields, reading each value
 * from the argument Bundle under the same key its @Autowired name declares.
 */
package com.minovik.module_crowd.page;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PromoteWayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoteWayFragment substitute = (PromoteWayFragment)target;
    // A missing long key reads as 0 through Bundle.getLong and is boxed into the Long field, so
    // these ids are non-null after injection.
    substitute.promoteWayType = substitute.getArguments().getString("Promote_way_type");
    substitute.commoditySpecId = substitute.getArguments().getLong("commoditySpecId");
    substitute.commodityMainId = substitute.getArguments().getLong("commodityMainId");
    substitute.crowdTabType = substitute.getArguments().getString("crowdTabType");
  }
}
