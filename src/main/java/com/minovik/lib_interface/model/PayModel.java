package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.api.PayRepository;
import com.minovik.lib_interface.mvp.contract.ThirdPayContract;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Each method binds its request to the given provider. The pairings are: confirmPay with
 * settleDianChouPay, prePay with prePay, and thirdPay with settlePay. Each pairing has
 * its own subscriber.
 */
public class PayModel implements ThirdPayContract.Model {

    @Override
    public void confirmPay(String params, LifecycleProvider provider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().settleDianChouPay(params), provider, new ObjectResultSubscriber(PayModel.this, callback));
    }

    @Override
    public void prePay(String payAmount, LifecycleProvider provider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().prePay(payAmount), provider, new ObjectSubscriber(PayModel.this, callback));
    }

    @Override
    public void thirdPay(String params, LifecycleProvider provider, ModelCallback<ThirdPayBean> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().settlePay(params), provider, new ThirdPayBeanSubscriber(PayModel.this, callback));
    }
}
