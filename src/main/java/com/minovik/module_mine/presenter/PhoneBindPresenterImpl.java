/*
 * Shows the loading view, then asks the shared PhoneBindModelImpl from ModelFactory to run the
 * withdraw or fee query, with a callback that closes the loading view and updates the view.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_mine.contract.PhoneBindContract;
import com.minovik.module_mine.model.PhoneBindModelImpl;

public class PhoneBindPresenterImpl extends MvpPresenter<PhoneBindContract.PhoneBindView>
        implements PhoneBindContract.PhoneBindPresenter {


    @Override
    public void withdraw(String amount, String password) {
        // A view must be attached, since getView() is used for the loading view, the lifecycle and
        // the callback.
        getView().showLoadingView();
        // BindPhoneCallback closes the loading view on both outcomes and calls showWithdrawSuccess
        // only on success.
        ModelFactory.getModel(PhoneBindModelImpl.class).withdraw(amount, password, getView().getRxLifecycle(),
                new BindPhoneCallback(this));
    }

    @Override
    public void queryFee(String amount) {
        // PhoneCodeCallback closes the loading view and, on error, passes the code and message to
        // showFeeError.
        getView().showLoadingView();
        ModelFactory.getModel(PhoneBindModelImpl.class).queryFee(amount, getView().getRxLifecycle(), new PhoneCodeCallback(this));
    }
}
