/*
 * Delivers the sales list loaded for one commodity and day span to the presenter's view, or the
 * error's code and message to showMessage. It touches no loading view, matching loadSalesList,
 * which shows none.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_home.bean.SalesListBean;

import java.util.List;

class SalesListCallback implements ModelCallback<List<SalesListBean>> {

    final SalesPresenter presenter;

    SalesListCallback(SalesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<SalesListBean> data) {
        presenter.getView().showSalesList(data);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.getView().showMessage(code, msg);
    }
}
