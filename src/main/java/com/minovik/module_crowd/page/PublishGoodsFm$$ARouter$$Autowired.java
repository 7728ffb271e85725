/*
 * When ARouter injects a PublishGoodsFm, copies four values from its argument Bundle into its
 * fields: isModify, isModifyFromLocal, commodityMainId and goodsStatus. A missing key yields
 * false, 0 or null, replacing the field's initial value. inject also fetches a
 * SerializationService from ARouter and stores it.
 */
package com.minovik.module_crowd.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishGoodsFm$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishGoodsFm substitute = (PublishGoodsFm)target;
    substitute.isModify = substitute.getArguments().getBoolean("isModify");
    substitute.isModifyFromLocal = substitute.getArguments().getBoolean("isModifyFromLocal");
    substitute.commodityMainId = substitute.getArguments().getLong("commodityMainId");
    substitute.goodsStatus = substitute.getArguments().getString("goodsStatus");
  }
}
