package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.repository.MineRepository;
import com.minovik.module_mine.contract.PhoneBindContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PhoneBindModelImpl implements PhoneBindContract.PhoneBindModel {
    @Override
    public void withdraw(String amount, String password, LifecycleProvider rxLife, ModelCallback<Object> callback) {
        // The result of withdraw(amount, password) goes to BindPhoneSubscriber, which reports any
        // emitted value as success.
        RxHelper.toSubscribe(MineRepository.getInstance().withdraw(amount, password), new BindPhoneSubscriber(this, callback));
    }

    @Override
    public void queryFee(String amount, LifecycleProvider rxLife, ModelCallback<String> callback) {
        // The result of queryFee(amount) reaches the callback through PhoneCodeSubscriber as the
        // fee string.
        RxHelper.toSubscribe(MineRepository.getInstance().queryFee(amount), new PhoneCodeSubscriber(this, callback));
    }
}
