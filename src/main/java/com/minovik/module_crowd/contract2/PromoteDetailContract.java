package com.minovik.module_crowd.contract2;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @Desc: Crowd module - promotion detail interface/contract
 */
public interface PromoteDetailContract {

    /**
     * View - displays promotion details and results
     */
    interface PromoteDetailView extends MvpView {

        /**
         * The bean may be null. A null payload is passed through as a success, not turned into an
         * error.
         */
        void showPromoteDetail(CrowdPromoteDetailBean bean);

        /**
         * msg is the raw String payload of the putOnShelf request and may be null.
         */
        void showPromoteCode(String msg);

        /**
         * The model only calls onSuccess or onError, so choosing between showAlert and showMessage
         * is left to the controller.
         */
        void showAlert(String title, String msg);

        void showMessage(String title, String msg);
    }

    /**
     * Controller - manages promotion detail requests and actions
     */
    interface PromoteDetailController {

        /**
         * Get promotion details
         *
         * @param id commodity ID
         */
        void requestPromoteDetail(Long id);

        /**
         * Request the promotion action
         *
         * @param id promotion ID
         */
        void requestPromoteCode(Long id);
    }

    /**
     * Model - loads promotion detail data and processes actions
     */
    interface PromoteDetailModel extends IMvpModel {

        /**
         * Load promotion details
         *
         * @param id       promotion ID
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadPromoteDetail(Long id, LifecycleProvider provider, ModelCallback<CrowdPromoteDetailBean> callback);

        /**
         * Request the promotion action
         *
         * @param id       promotion ID
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadPromoteCode(Long id, LifecycleProvider provider, ModelCallback<String> callback);
    }

}
