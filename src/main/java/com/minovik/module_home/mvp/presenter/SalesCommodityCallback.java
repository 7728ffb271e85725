/*
 * Forwards the commodity list of the sales page to the presenter's view, looked up when the answer
 * arrives. Errors go to showMessage as code and message. No loading view is touched, since
 * loadSalesCommodityList shows none.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_home.bean.SalesCommodityListBean;

class SalesCommodityCallback implements ModelCallback<SalesCommodityListBean> {

    final SalesPresenter presenter;

    SalesCommodityCallback(SalesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SalesCommodityListBean data) {
        presenter.getView().showSalesCommodityList(data);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.getView().showMessage(code, msg);
    }
}
