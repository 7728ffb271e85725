package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.repository.MineRepository;
import com.minovik.module_mine.contract.PhoneBindContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PhoneBindModelImpl implements PhoneBindContract.PhoneBindModel {
    @Override
    public void bindPhone(String realName, String phone, LifecycleProvider rxLife, ModelCallback<Object> callback) {
        // The result of withdraw(realName, phone) goes to BindPhoneSubscriber, which reports any
        // emitted value as success.
        RxHelper.toSubscribe(MineRepository.getInstance().withdraw(realName, phone), new BindPhoneSubscriber(this, callback));
    }

    @Override
    public void sendCode(String phone, LifecycleProvider rxLife, ModelCallback<String> callback) {
        // The result of queryFee(phone) reaches the callback through PhoneCodeSubscriber as the
        // code string.
        RxHelper.toSubscribe(MineRepository.getInstance().queryFee(phone), new PhoneCodeSubscriber(this, callback));
    }
}
