/*
 * Performs ARouter argument injection for SalesBackAmountFragment by copying the
 * "sale_back_amount" string from the fragment's arguments into its saleBackAmount field.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SalesBackAmountFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SalesBackAmountFragment substitute = (SalesBackAmountFragment)target;
    // This overwrites the field's "0.00" initializer, so injection has to run before onViewReady
    // reads the field.
    substitute.saleBackAmount = substitute.getArguments().getString("sale_back_amount");
  }
}
