/*
 * Returns the goods type list to PublishGoodsPresenterImpl's view together with the type that was
 * requested. The loading view is dismissed first, and failures go to showGoodsTypesError.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;

import java.util.List;

class PublishGoodsTypeCallback implements ModelCallback<List<PublishGoodsTypeBean>> {

    /**
     * Captured when the request starts. For example, requestGoodsTypes(2, ...) leads to
     * showGoodsTypes(2, result), so the view can tell which type's list arrived.
     */
    final int type;
    final PublishGoodsPresenterImpl presenter;

    PublishGoodsTypeCallback(PublishGoodsPresenterImpl presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(List<PublishGoodsTypeBean> result) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showGoodsTypes(type, result);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showGoodsTypesError(errorCode, errorMessage);
    }
}
