/*
 * Receives the upload-token result for QiniuTokenPresenter and hides the loading view that
 * requestToken showed before it updates the view. On success the QiniuTokenBean is passed to
 * showToken.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_interface.bean.QiniuTokenBean;

class QiniuTokenCallback implements ModelCallback<QiniuTokenBean> {

    final QiniuTokenPresenter presenter;

    QiniuTokenCallback(QiniuTokenPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * QiniuTokenSubscriber calls this only with a non-null QiniuTokenBean, so showToken never gets
     * null from this path.
     */
    @Override
    public void onSuccess(QiniuTokenBean bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showToken(bean);
    }

    /**
     * Server errors reach showTokenError with their code and message, after the loading view is
     * hidden.
     */
    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showTokenError(code, message);
    }
}
