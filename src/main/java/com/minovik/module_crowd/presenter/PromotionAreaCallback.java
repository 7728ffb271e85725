/*
 * Delivers the promotion area list for PublishChannelPresenterImpl.requestPromotionAreas. The
 * loading view is closed first in either outcome, then the list is shown or a warning carries the
 * error code and message.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PromotionAreaBean;

import java.util.List;

class PromotionAreaCallback implements ModelCallback<List<PromotionAreaBean>> {

    final PublishChannelPresenterImpl presenter;

    PromotionAreaCallback(PublishChannelPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PromotionAreaBean> data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showPromotionAreas(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showWarning(errorCode, errorMessage);
    }
}
