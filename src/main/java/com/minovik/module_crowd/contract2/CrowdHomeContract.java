package com.minovik.module_crowd.contract2;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @Desc: Crowd module - home page interface/contract
 */
public interface CrowdHomeContract {

    /**
     * View - shows the home commodity list
     */
    interface CrowdHomeView extends MvpView {

        /**
         * The bean may be null. The model reports any missing or non-CrowdHomeBean response as a
         * successful null result, not as an error.
         */
        void showCrowdHome(CrowdHomeBean bean);

        /**
         * The code is a String and the model compares it by string equality, e.g. "1016", not as a
         * number.
         */
        void showError(String code, String msg);
    }

    /**
     * Controller - home commodity page
     */
    interface CrowdHomeController {

        /**
         * Request a page of home commodities
         *
         * @param keyword      keyword
         * @param pageNumber   page number
         * @param pageSize     page size
         */
        void requestCrowdHome(String keyword, int pageNumber, int pageSize);
    }

    /**
     * Model - home commodity page
     */
    interface CrowdHomeModel extends IMvpModel {

        /**
         * Load commodity data by page
         *
         * @param keyword      keyword
         * @param pageNumber   page number
         * @param pageSize     page size
         * @param provider     lifecycle
         * @param callback     model callback
         */
        void loadCrowdHome(String keyword, int pageNumber, int pageSize, LifecycleProvider provider, ModelCallback<CrowdHomeBean> callback);
    }

}
