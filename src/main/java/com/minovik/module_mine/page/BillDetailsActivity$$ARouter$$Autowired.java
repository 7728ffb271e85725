/*
 * Fills BillDetailsActivity's router arguments. inject reads the BILL_TYPE string extra from the
 * activity's launch intent into billType, which stays null when the extra is absent.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetailsActivity substitute = (BillDetailsActivity)target;
    substitute.billType = substitute.getIntent().getStringExtra("BILL_TYPE");
  }
}
