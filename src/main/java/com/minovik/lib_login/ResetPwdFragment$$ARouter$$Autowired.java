/*
 * Copies the route arguments into ResetPwdFragment's fields by key; the fragment must already hold
 * an arguments bundle, and a missing key leaves false for isForgetPwd and null for the strings.
 */
package com.minovik.lib_login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPwdFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPwdFragment substitute = (ResetPwdFragment)target;
    substitute.isForgetPwd = substitute.getArguments().getBoolean("isForgetPwd");
    substitute.phone = substitute.getArguments().getString("phone");
    substitute.verifyCode = substitute.getArguments().getString("verifyCode");
    substitute.oldPwd = substitute.getArguments().getString("oldPwd");
  }
}
