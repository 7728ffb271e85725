/*
 * Serves the promotion configuration screen with three independent requests to the shared
 * CrowdApiClient: config detail, amount count and pay ways. Each one subscribes through RxHelper
 * with the caller's lifecycle provider and its own subscriber, which turns the response into a
 * callback result. No state is kept between calls, so they can be made in any order.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.minovik.module_crowd.contract2.PromoteConfigContract;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @Desc: promotion configuration model implementation class
 */
public class PromoteConfigModelImpl implements PromoteConfigContract.PromoteConfigModel {

    @Override
    public void loadConfigDetail(final String commodityId, final String promotionId,
            LifecycleProvider provider, ModelCallback<ConfigDetail> callback) {
        // Both IDs go to getConfigDetail unchanged, in commodity-then-promotion order.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getConfigDetail(commodityId, promotionId), provider, new ConfigDetailSubscriber(this, callback));
    }

    @Override
    public void loadAmountCount(String amount, LifecycleProvider provider, ModelCallback<PromoteAmountCountBean> callback) {
        // The amount string is sent unchanged, and the count comes back through
        // PromoteAmountCountSubscriber.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getPromoteAmountCount(amount), provider, new PromoteAmountCountSubscriber(this, callback));
    }

    @Override
    public void loadPayWays(String payOrderNo, LifecycleProvider provider, ModelCallback<PromoteConfigPayWayBean> callback) {
        // The pay order number goes to getPromoteConfig. Its subscriber lets the
        // not-enough-balance code skip the default error handling.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getPromoteConfig(payOrderNo), provider, new PromoteConfigPayWaySubscriber(this, callback));
    }
}
