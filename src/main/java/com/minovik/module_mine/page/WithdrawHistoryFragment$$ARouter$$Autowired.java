/*
 * Injects ARouter's autowired "type" argument into WithdrawHistoryFragment.fragmentType, which
 * decides whether recharge or withdraw records are loaded.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawHistoryFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WithdrawHistoryFragment substitute = (WithdrawHistoryFragment)target;
        // getArguments must be non-null. A missing "type" key yields null over the "" default, and
        // the fragment then treats it as withdraw.
        substitute.fragmentType = substitute.getArguments().getString("type");
    }
}
