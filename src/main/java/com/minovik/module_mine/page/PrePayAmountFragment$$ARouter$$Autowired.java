/*
 * Injects the routed "PREPAY_AMOUNT" argument into PrePayAmountFragment's prepayAmount field. The
 * serialization service is fetched from ARouter at the start of each inject call.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrePayAmountFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrePayAmountFragment substitute = (PrePayAmountFragment)target;
    // Overwrites the field's default empty string. If the key is absent, Bundle.getString returns
    // null.
    substitute.prepayAmount = substitute.getArguments().getString("PREPAY_AMOUNT");
  }
}
