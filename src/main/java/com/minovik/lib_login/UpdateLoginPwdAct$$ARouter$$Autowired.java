/*
 * Fills UpdateLoginPwdAct's phone from the "phone" extra of the launching intent when ARouter
 * injects the activity. A missing extra leaves phone null.
 */
package com.minovik.lib_login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateLoginPwdAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateLoginPwdAct substitute = (UpdateLoginPwdAct)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
