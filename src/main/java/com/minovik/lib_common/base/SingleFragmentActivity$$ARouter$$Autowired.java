/*
 * Fills SingleFragmentActivity's routed field: mFragmentPath is read from the launching intent's
 * FragmentPath string extra and is null when that extra is absent.
 */
package com.minovik.lib_common.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleFragmentActivity substitute = (SingleFragmentActivity)target;
    substitute.mFragmentPath = substitute.getIntent().getStringExtra("FragmentPath");
  }
}
