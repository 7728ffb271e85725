/*
 * Copies the "ADS_IMG_PATH" string extra from the launching intent into
 * AdvertistActivity.imagePath, which initView reads, so this has to run before initView.
 */
package com.minovik.module_main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdvertistActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdvertistActivity substitute = (AdvertistActivity)target;
    // A missing extra gives null here, replacing the empty default; initView's TextUtils.isEmpty
    // treats null like empty and leaves at once for the main screen.
    substitute.imagePath = substitute.getIntent().getStringExtra("ADS_IMG_PATH");
  }
}
