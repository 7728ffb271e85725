/*
 * Starts the three ThirdPayContract payment requests through PayModel, each after showing a
 * loading view and bound to the view's lifecycle. Every callback created here hides that loading
 * view on both success and error, so showLoadingView must be called before the request.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_interface.mvp.contract.ThirdPayContract;
import com.minovik.lib_interface.model.PayModel;

public class PayPresenter extends MvpPresenter<ThirdPayContract.View2> implements ThirdPayContract.Listener {

    @Override
    public void requestPrePay(String payAmount) {
        getView().showLoadingView();
        // prePay results are untyped, and PayStatusCallback passes them to showPayWays as they
        // arrive.
        ModelFactory.getModel(PayModel.class).prePay(payAmount, getView().getRxLifecycle(), new PayStatusCallback(PayPresenter.this));
    }

    @Override
    public void requestBalancePay(String params) {
        getView().showLoadingView();
        ModelFactory.getModel(PayModel.class).confirmPay(params, getView().getRxLifecycle(), new PayOrderCallback(PayPresenter.this));
    }

    @Override
    public void requestThirdPay(String params) {
        getView().showLoadingView();
        ModelFactory.getModel(PayModel.class).thirdPay(params, getView().getRxLifecycle(), new PayBeanCallback(PayPresenter.this));
    }
}
