/*
 * Turns the graphic code request's outcome into calls on GraphicCodePresenter's view. Each path
 * first hides the loading view that requestGraphicCode showed. Success then passes the bean on,
 * while failure drops the code and message.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;

class GraphicCodeCallback implements ModelCallback<GraphicVerificationCodeBean> {

    private final GraphicCodePresenter presenter;

    GraphicCodeCallback(GraphicCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GraphicVerificationCodeBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().getGraphicVailCodeSuccess(data);
    }

    @Override
    public void onError(String code, String errorMsg) {
        // The default handling has already shown the message; the view stops its spinner.
        presenter.getView().dismissLoadingView();
        presenter.getView().getGraphicVailCodeFailure();
    }
}
