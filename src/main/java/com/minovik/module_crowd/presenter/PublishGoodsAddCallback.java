/*
 * Ends PublishGoodsPresenterImpl.requestGoodsAdd by dismissing the loading view. It then shows the
 * returned PublishGoodsAddBean, or on failure hands the error code and message to showError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;

class PublishGoodsAddCallback implements ModelCallback<PublishGoodsAddBean> {

    final PublishGoodsPresenterImpl presenter;

    PublishGoodsAddCallback(PublishGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PublishGoodsAddBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showGoodsAdded(data);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showError(code, message);
    }
}
