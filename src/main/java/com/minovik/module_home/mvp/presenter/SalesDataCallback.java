/*
 * Delivers the sales summary to SalesPresenter's view and ends the loading view that loadSalesData
 * showed. An error reaches showMessage with its code and message.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_home.bean.SalesDataBean;

/**
 * The loading view is dismissed first on both success and error.
 */
class SalesDataCallback implements ModelCallback<SalesDataBean> {

    final SalesPresenter presenter;

    SalesDataCallback(SalesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SalesDataBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showSalesData(data);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showMessage(code, msg);
    }
}
