package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface PayContract {
    /**
     * submitPay and thirdPay both take the order as JSON text; results arrive asynchronously
     * through ModelCallback.
     */
    interface Model extends IMvpModel {
        void submitPay(String params, LifecycleProvider baseActivity, ModelCallback<Object> callback);

        /**
         * 第三方支付请求交易查询
         *
         * @param params        交易单
         * @param baseActivity  provider
         * @param callback      回调
         */
        void thirdPay(String params, LifecycleProvider baseActivity, ModelCallback<ThirdPayBean> callback);
    }

    interface View2 extends MvpView {
        /**
         * The pay type is handed back with the balance payment's error code and message.
         */
        void showBalancePayError(String payTypeCode, String code, String message);
        void showThirdPayError(String code, String message);
        void showPaySuccess(String payTypeCode);
        void showThirdPayResult(ThirdPayBean thirdPayBean);
    }

    interface Listener{
        /**
         * Both take the pay type code; the balance payment hands it back to the view with its
         * outcome.
         */
        void requestThirdPay(String payTypeCode, String params);
        void requestBalancePay(String payTypeCode, String params);
    }
}
