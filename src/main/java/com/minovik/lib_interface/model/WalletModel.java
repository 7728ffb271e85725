package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.api.PayRepository;
import com.minovik.lib_interface.mvp.contract.PayContract;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * submitPay calls promotionDianChouPay and yields a raw object. queryPayStatus calls promotionPay
 * and yields a ThirdPayBean or null. Both are bound to the provider.
 */
public class WalletModel implements PayContract.Model {
    
    @Override
    public void submitPay(String orderId, LifecycleProvider provider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().promotionDianChouPay(orderId), provider, new WalletObjectSubscriber(WalletModel.this, callback));
    }

    @Override
    public void queryPayStatus(String orderId, LifecycleProvider provider, ModelCallback<ThirdPayBean> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().promotionPay(orderId), provider, new WalletBeanSubscriber(WalletModel.this, callback));
    }
}
