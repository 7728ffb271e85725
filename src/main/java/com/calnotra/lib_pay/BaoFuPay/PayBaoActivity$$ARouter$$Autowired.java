/*
 * Copies the tradeNo and busType string extras from the launching intent into the matching
 * PayBaoActivity fields; it has to run before initData, which sends both values in its first
 * request.
 */
package com.calnotra.lib_pay.BaoFuPay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayBaoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayBaoActivity substitute = (PayBaoActivity)target;
    substitute.tradeNo = substitute.getIntent().getStringExtra("tradeNo");
    substitute.busType = substitute.getIntent().getStringExtra("busType");
  }
}
