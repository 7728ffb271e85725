/*
 * Starts wallet payments through WalletModel, each after showing a loading view and bound to the
 * view's lifecycle. requestThirdPay sends params to thirdPay, while requestBalancePay sends them
 * to submitPay and hands payTypeCode to WalletInfoCallback.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.PayContract;
import com.minovik.lib_interface.model.WalletModel;

public class WalletPresenter extends MvpPresenter<PayContract.View2> implements PayContract.Listener {

    @Override
    public void requestThirdPay(String payTypeCode, String params) {
        getView().showLoadingView();
        // Only params reach the model here, so payTypeCode is not used for a third-party payment
        // and WalletBeanCallback gets no pay type.
        ModelFactory.getModel(WalletModel.class).thirdPay(params, getView().getRxLifecycle(), new WalletBeanCallback(WalletPresenter.this));
    }

    @Override
    public void requestBalancePay(String payTypeCode, String params) {
        getView().showLoadingView();
        ModelFactory.getModel(WalletModel.class).submitPay(params, getView().getRxLifecycle(), new WalletInfoCallback(WalletPresenter.this, payTypeCode));
    }
}
