package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface PayContract {
    /**
     * submitPay takes a payment order id, queryPayStatus a trade number; results arrive
     * asynchronously through ModelCallback.
     */
    interface Model extends IMvpModel {
        void submitPay(String payNoId, LifecycleProvider baseActivity, ModelCallback<Object> callback);

        /**
         * 第三方支付请求交易查询
         *
         * @param tradeNo       交易单号
         * @param baseActivity  provider
         * @param callback      回调
         */
        void queryPayStatus(String tradeNo, LifecycleProvider baseActivity, ModelCallback<ThirdPayBean> callback);
    }

    interface View2 extends MvpView {
        /**
         * Amounts are passed as strings, exactly as the payment detail holds them.
         */
        void showPayDetail(String payNoId, String payAmount, String realAmount);
        void showRedirect(String payUrl, String name);
        void showError(String message);
        void showThirdPayResult(ThirdPayBean thirdPayBean);
    }

    interface Listener{
        /**
         * type is passed on both success and failure, so listeners can tell which payment way
         * finished.
         */
        void onPaySuccess(String payNo, String type);
        void onPayFailure(String type, String msg);
    }
}
