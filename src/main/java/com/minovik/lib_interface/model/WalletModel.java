package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.api.PayRepository;
import com.minovik.lib_interface.mvp.contract.PayContract;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * submitPay calls promotionDianChouPay and yields a raw object. thirdPay calls promotionPay
 * and yields a ThirdPayBean or null. Both are bound to the provider.
 */
public class WalletModel implements PayContract.Model {
    
    @Override
    public void submitPay(String params, LifecycleProvider provider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().promotionDianChouPay(params), provider, new WalletObjectSubscriber(WalletModel.this, callback));
    }

    @Override
    public void thirdPay(String params, LifecycleProvider provider, ModelCallback<ThirdPayBean> callback) {
        RxHelper.toSubscribe(PayRepository.getInstance().promotionPay(params), provider, new WalletBeanSubscriber(WalletModel.this, callback));
    }
}
