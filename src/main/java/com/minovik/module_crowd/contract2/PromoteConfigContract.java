package com.minovik.module_crowd.contract2;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @Desc: Crowd module - promotion configuration interface/contract
 */
public interface PromoteConfigContract {

    /**
     * View - displays promotion configuration
     */
    interface PromoteConfigView extends MvpView {

        /**
         * May be null when the response is not a ConfigDetail.
         */
        void showConfigDetail(ConfigDetail bean);

        /**
         * May be null when the response is not a PromoteAmountCountBean.
         */
        void showAmountCount(PromoteAmountCountBean bean);

        /**
         * May be null when the response is not a PromoteConfigPayWayBean.
         */
        void showPayWays(PromoteConfigPayWayBean bean);

        void showConfigDetailError(String code, String msg);

        /**
         * The pay-way request still delivers code 20001 to its callback, even though the shared
         * default error handling is skipped for that code.
         */
        void showError(String code, String msg);

        /**
         * Like showConfigDetailError, this takes a code and message rather than a bean, so the text
         * comes from the controller.
         */
        void showPayWayError(String code, String msg);
    }

    /**
     * Controller - manages promotion configuration requests and actions
     */
    interface PromoteConfigController {

        /**
         * Get promotion detail
         *
         * @param id   commodity ID
         * @param acId promotion ID
         */
        void requestConfigDetail(String id, String acId);

        /**
         * Get the amount count
         */
        void requestAmountCount(String id);

        /**
         * Get payment info
         */
        void requestPayWays(String payOrderNo);

    }

    /**
     * Model - loads promotion configuration data
     */
    interface PromoteConfigModel extends IMvpModel {

        /**
         * Get promotion detail
         *
         * @param id       commodity ID
         * @param acId     promotion ID
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadConfigDetail(String id, String acId, LifecycleProvider provider, ModelCallback<ConfigDetail> callback);

        /**
         * Get the amount count
         *
         * @param amount   amount
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadAmountCount(String amount, LifecycleProvider provider, ModelCallback<PromoteAmountCountBean> callback);

        /**
         * Get payment info
         *
         * @param payOrderNo pay order no
         * @param provider        lifecycle
         * @param callback        model callback
         */
        void loadPayWays(String payOrderNo, LifecycleProvider provider, ModelCallback<PromoteConfigPayWayBean> callback);
    }

}
