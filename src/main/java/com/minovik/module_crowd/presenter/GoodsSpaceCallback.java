/*
 * Forwards the goods-space list result to PublishGoodsPresenterImpl's view. The loading view is
 * dismissed before the list or its own error is shown.
 */
package com.minovik.module_crowd.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_crowd.bean.GoodsSpaceBean;

import java.util.List;

class GoodsSpaceCallback implements ModelCallback<List<GoodsSpaceBean>> {

    final PublishGoodsPresenterImpl presenter;

    GoodsSpaceCallback(PublishGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<GoodsSpaceBean> spaceBeans) {
        // requestGoodsSpaces starts without showing the loading view, yet it is dismissed here on
        // both paths.
        presenter.getView().dismissLoadingView();
        presenter.getView().showGoodsSpaces(spaceBeans);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showGoodsSpacesError(errorCode, errorMessage);
    }
}
