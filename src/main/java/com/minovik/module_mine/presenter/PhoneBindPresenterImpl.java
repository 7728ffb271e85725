package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_mine.contract.PhoneBindContract;
import com.minovik.module_mine.model.PhoneBindModelImpl;

public class PhoneBindPresenterImpl extends MvpPresenter<PhoneBindContract.PhoneBindView>
        implements PhoneBindContract.PhoneBindPresenter {


    @Override
    public void bindPhone(String realName, String phone) {
        // The loading view opened here is closed by BindPhoneCallback on both success and error.
        getView().showLoadingView();
        ModelFactory.getModel(PhoneBindModelImpl.class).bindPhone(realName, phone, getView().getRxLifecycle(),
                new BindPhoneCallback(this));
    }

    @Override
    public void sendCode(String phone) {
        // PhoneCodeCallback closes the loading view and, on error, passes the code and message to
        // showBindError.
        getView().showLoadingView();
        ModelFactory.getModel(PhoneBindModelImpl.class).sendCode(phone, getView().getRxLifecycle(), new PhoneCodeCallback(this));
    }
}
