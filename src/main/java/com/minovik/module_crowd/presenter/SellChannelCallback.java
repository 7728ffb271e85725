/*
 * Delivers the sell channel list for PublishChannelPresenterImpl.requestSellChannels. The loading
 * view is dismissed before the list is shown or the error code and message are passed to
 * showSellChannelsError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.SellChannelBean;

import java.util.List;

class SellChannelCallback implements ModelCallback<List<SellChannelBean>> {

    final PublishChannelPresenterImpl presenter;

    SellChannelCallback(PublishChannelPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<SellChannelBean> data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showSellChannels(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showSellChannelsError(errorCode, errorMessage);
    }
}
