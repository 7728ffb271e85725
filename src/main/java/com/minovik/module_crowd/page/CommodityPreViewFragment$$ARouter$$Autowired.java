/*
 * Fills CommodityPreViewFragment's commodityMainId from its argument bundle under the key
 * "commodityMainId", fetching the router's SerializationService first.
 */
package com.minovik.module_crowd.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommodityPreViewFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommodityPreViewFragment substitute = (CommodityPreViewFragment) target;
        // getArguments() must be non-null here; a missing key yields 0, which is boxed into the
        // Long field.
        substitute.commodityMainId = substitute.getArguments().getLong("commodityMainId");
    }
}
