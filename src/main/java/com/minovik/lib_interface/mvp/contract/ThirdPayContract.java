package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface ThirdPayContract {
    //第三方支付
    interface Model extends IMvpModel {
        void confirmPay(String tradeNo, LifecycleProvider baseActivity, ModelCallback<Object> callback);
        /**
         * This query takes payNoId, while confirm and cancel take tradeNo, so don't swap the two
         * ids.
         */
        void queryPayResult(String payNoId, LifecycleProvider baseActivity, ModelCallback<ThirdPayBean> callback);
        void cancelPay(String tradeNo, LifecycleProvider baseActivity, ModelCallback<Object> callback);
    }

    interface View2 extends MvpView {
        void showThirdPayInfo(ThirdPayBean thirdPayBean);
        void showPayError(String code, String message);
        void showPayResult(Object o);
        void showCancelResult(Object o);
    }

    /**
     * Outcome callbacks: success and cancel carry the payment number, failure carries a message.
     */
    interface Listener{
        void onPaySuccess(String payNo);
        void onPayCancel(String payNo);
        void onPayFailure(String msg);
    }
}
