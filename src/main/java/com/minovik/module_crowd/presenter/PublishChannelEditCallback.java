/*
 * Completes the commodity update request of PublishChannelPresenterImpl. It dismisses the loading
 * view first, then reports success through showGoodsUpdated and failure through showMessage.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;

class PublishChannelEditCallback implements ModelCallback<PublishGoodsAddBean> {

    final PublishChannelPresenterImpl presenter;

    PublishChannelEditCallback(PublishChannelPresenterImpl presenter) {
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
