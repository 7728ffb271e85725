/*
 * Fetches one page of home commodities from the shared CrowdApiClient. It subscribes through
 * RxHelper, binding the request to the caller's lifecycle provider, and a CrowdHomeSubscriber
 * turns the response into a callback result.
 */
package com.minovik.module_crowd.impl;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.minovik.module_crowd.contract2.CrowdHomeContract;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @Desc: crowd home page model implementation class
 */
public class CrowdHomeModelImpl implements CrowdHomeContract.CrowdHomeModel {

    @Override
    public void loadCrowdHome(String keyword, int pageNumber, int pageSize, LifecycleProvider provider, ModelCallback<CrowdHomeBean> callback) {
        // Keyword, page number and page size reach the API unchanged; no paging arithmetic happens
        // here.
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getCommodityPage(keyword, pageNumber, pageSize), provider, new CrowdHomeSubscriber(this, callback));
    }
}
