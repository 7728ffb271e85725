/*
 * Performs ARouter argument injection for UpdateUserInfoFragment by copying the "UpdateType" and
 * "userName" strings from its arguments bundle into the matching fields.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateUserInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateUserInfoFragment substitute = (UpdateUserInfoFragment)target;
    // Both values are read straight from getArguments(), so the fragment must be created with an
    // arguments bundle for injection to work.
    substitute.updateType = substitute.getArguments().getString("UpdateType");
    substitute.userName = substitute.getArguments().getString("userName");
  }
}
