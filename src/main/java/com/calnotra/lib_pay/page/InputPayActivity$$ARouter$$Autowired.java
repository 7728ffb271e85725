/*
 * ARouter injector for InputPayActivity: inject() casts the target and copies the "payType" string
 * extra from the activity's launching Intent into mPayType, which stays null when that extra is
 * absent.
 */
package com.calnotra.lib_pay.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InputPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputPayActivity substitute = (InputPayActivity)target;
    substitute.mPayType = substitute.getIntent().getStringExtra("payType");
  }
}
