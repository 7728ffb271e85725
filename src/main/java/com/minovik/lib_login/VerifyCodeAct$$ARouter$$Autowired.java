/*
 * Copies the "busType" and "phone" extras of the launching intent into VerifyCodeAct when ARouter
 * injects it; an absent extra becomes null. busType later decides which business type a resend
 * request carries.
 */
package com.minovik.lib_login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyCodeAct substitute = (VerifyCodeAct)target;
    substitute.busType = substitute.getIntent().getStringExtra("busType");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
