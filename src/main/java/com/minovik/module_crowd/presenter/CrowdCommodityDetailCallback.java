/*
 * Receives the commodity-detail result for PublishGoodsPresenterImpl and forwards it to that
 * presenter's view. Both outcomes dismiss the loading view first, then show either the detail or a
 * warning with the error code and message.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;

class CrowdCommodityDetailCallback implements ModelCallback<CrowdCommodityDetailBean> {

    final PublishGoodsPresenterImpl presenter;

    CrowdCommodityDetailCallback(PublishGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CrowdCommodityDetailBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showCommodityDetail(data);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showWarning(code, msg);
    }
}
