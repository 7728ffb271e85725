package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface ThirdPayContract {
    //第三方支付
    interface Model extends IMvpModel {
        void confirmPay(String params, LifecycleProvider baseActivity, ModelCallback<Object> callback);
        /**
         * thirdPay and confirmPay take the order as JSON text, while prePay takes the amount, so
         * don't swap them.
         */
        void thirdPay(String params, LifecycleProvider baseActivity, ModelCallback<ThirdPayBean> callback);
        void prePay(String payAmount, LifecycleProvider baseActivity, ModelCallback<Object> callback);
    }

    interface View2 extends MvpView {
        void showThirdPayInfo(ThirdPayBean thirdPayBean);
        void showPayError(String code, String message);
        void showPayResult(Object o);
        void showPayWays(Object o);
    }

    /**
     * Requests: prePay takes the amount, the balance and third-party payments the order as JSON
     * text.
     */
    interface Listener{
        void requestPrePay(String payAmount);
        void requestBalancePay(String params);
        void requestThirdPay(String params);
    }
}
