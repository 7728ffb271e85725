/*
 * Shows a loading view and then requests an upload token from QiniuTokenModel, bound to the view's
 * lifecycle. QiniuTokenCallback hides the loading view when the token or an error arrives.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.minovik.lib_interface.model.QiniuTokenModel;

public class QiniuTokenPresenter extends MvpPresenter<QiniuTokenContract.View2> implements QiniuTokenContract.Listener {

    @Override
    public void requestToken() {
        getView().showLoadingView();
        ModelFactory.getModel(QiniuTokenModel.class).requestToken(getView().getRxLifecycle(), new QiniuTokenCallback(QiniuTokenPresenter.this));
    }
}
