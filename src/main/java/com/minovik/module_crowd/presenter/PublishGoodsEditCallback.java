/*
 * Ends PublishGoodsPresenterImpl.requestGoodsUpdate. The loading view is dismissed before the
 * updated goods are shown, and failures go to showMessage instead of the showError used on the add
 * path.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;

class PublishGoodsEditCallback implements ModelCallback<PublishGoodsAddBean> {

    final PublishGoodsPresenterImpl presenter;

    PublishGoodsEditCallback(PublishGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PublishGoodsAddBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showGoodsUpdated(data);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showMessage(code, message);
    }
}
