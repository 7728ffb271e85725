/*
 * Shows the loading view, then asks the RechargeModelImpl from ModelFactory for a recharge or the
 * pay type list, giving it the view's lifecycle and a callback that closes the loading view.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_mine.contract.RechargeContract;
import com.minovik.module_mine.model.RechargeModelImpl;

public class RechargePresenterImpl extends MvpPresenter<RechargeContract.RechargeView>
        implements RechargeContract.RechargePresenter {

    @Override
    public void submitRecharge(String tradeMoney, String payType, String platform) {
        // Shown before the request so that RechargeCallback's dismiss always follows a show.
        getView().showLoadingView();
        // The amount, pay type and platform are passed through unparsed; only success reaches
        // showRechargeResult.
        ModelFactory.getModel(RechargeModelImpl.class).
                submitRecharge(tradeMoney, payType, platform, getView().getRxLifecycle(), new RechargeCallback(this));
    }

    @Override
    public void loadPayTypes(String platform) {
        // platform is passed on unchanged. The pay types reach the view only through
        // PayTypesCallback on success.
        getView().showLoadingView();
        ModelFactory.getModel(RechargeModelImpl.class).
                loadPayTypes(platform, getView().getRxLifecycle(), new PayTypesCallback(this));
    }
}
