package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.api.PayRepository;
import com.minovik.lib_interface.mvp.contract.ThirdPayContract;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Each method binds its request to the given provider. The pairings are: confirmPay with
 * settleDianChouPay, cancelPay with prePay, and queryPayResult with settlePay. Each pairing has
 * its own subscriber.
 */
public class PayModel implements ThirdPayContract.Model {

    @Override
    public void confirmPay(String orderId, LifecycleProvider provider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().settleDianChouPay(orderId), provider, new ObjectResultSubscriber(PayModel.this, callback));
    }

    @Override
    public void cancelPay(String orderId, LifecycleProvider provider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().prePay(orderId), provider, new ObjectSubscriber(PayModel.this, callback));
    }

    @Override
    public void queryPayResult(String orderId, LifecycleProvider provider, ModelCallback<ThirdPayBean> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().settlePay(orderId), provider, new ThirdPayBeanSubscriber(PayModel.this, callback));
    }
}
