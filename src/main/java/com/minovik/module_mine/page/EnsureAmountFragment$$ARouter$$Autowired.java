package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnsureAmountFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Reads the amount from the fragment arguments, keeping the "0.00" default when absent. getArguments()
    // must not be null at this point.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnsureAmountFragment substitute = (EnsureAmountFragment)target;
    substitute.amount = substitute.getArguments().getString("ENSURE_AMOUNT", substitute.amount);
  }
}
