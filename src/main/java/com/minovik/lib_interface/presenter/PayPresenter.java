package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.ThirdPayContract;
import com.minovik.lib_interface.model.PayModel;

public class PayPresenter extends MvpPresenter<ThirdPayContract.View2> implements ThirdPayContract.Listener {

    @Override
    public void onPaySuccess(String orderId) {
        getView().showLoadingView();
        ModelFactory.getModel(PayModel.class).cancelPay(orderId, getView().getRxLifecycle(), new PayStatusCallback(PayPresenter.this));
    }

    @Override
    public void onPayCancel(String orderId) {
        getView().showLoadingView();
        ModelFactory.getModel(PayModel.class).confirmPay(orderId, getView().getRxLifecycle(), new PayOrderCallback(PayPresenter.this));
    }

    @Override
    public void onPayFailure(String orderId) {
        getView().showLoadingView();
        ModelFactory.getModel(PayModel.class).queryPayResult(orderId, getView().getRxLifecycle(), new PayBeanCallback(PayPresenter.this));
    }
}
