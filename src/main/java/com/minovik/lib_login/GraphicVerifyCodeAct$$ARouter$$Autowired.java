/*
 * Injects ARouter intent extras into a GraphicVerifyCodeAct by reading the busType and phone
 * string extras into mBusType and mPhone. If an extra is missing, getStringExtra gives null, which
 * replaces the empty-string default set in the activity.
 */
package com.minovik.lib_login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GraphicVerifyCodeAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        GraphicVerifyCodeAct substitute = (GraphicVerifyCodeAct)target;
        substitute.mBusType = substitute.getIntent().getStringExtra("busType");
        substitute.mPhone = substitute.getIntent().getStringExtra("phone");
    }
}
