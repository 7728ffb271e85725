/*
 * Completes the add-commodity request of PublishChannelPresenterImpl by dismissing the loading
 * view. It then shows the created goods, or on failure passes the error code and message to
 * showError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;

class PublishChannelAddCallback implements ModelCallback<PublishGoodsAddBean> {

    final PublishChannelPresenterImpl presenter;

    PublishChannelAddCallback(PublishChannelPresenterImpl presenter) {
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
