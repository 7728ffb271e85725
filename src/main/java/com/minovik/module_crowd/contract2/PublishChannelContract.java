package com.minovik.module_crowd.contract2;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_crowd.bean.PromotionAreaBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.SellChannelBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * @Desc: Crowd module - publish commodity page - sales channel interface/contract
 */
public interface PublishChannelContract {

    /**
     * View - displays and manages UI states and interactions
     */
    interface PublishChannelView extends MvpView {

        /**
         * list may be null when the response is not a List. Element types are not verified,
         * because of generic erasure.
         */
        void showSellChannels(List<SellChannelBean> list);

        /**
         * May be null. Add and update both report a PublishGoodsAddBean, so one view type serves
         * both outcomes.
         */
        void showGoodsAdded(PublishGoodsAddBean bean);

        /**
         * May be null, as with showGoodsAdded.
         */
        void showGoodsUpdated(PublishGoodsAddBean bean);

        /**
         * list may be null. Element types are not verified.
         */
        void showPromotionAreas(List<PromotionAreaBean> list);

        void showSellChannelsError(String code, String msg);

        void showWarning(String title, String msg);

        /**
         * code is passed through as the server's string. This contract's requests exempt no code
         * from the default error handling.
         */
        void showError(String code, String msg);

        void showMessage(String title, String msg);
    }

    /**
     * Controller - handles user actions and delegates them to the model
     */
    interface PublishChannelController {

        /**
         * Get promotion area
         *
         */
        void requestPromotionAreas();

        /**
         * Add sales channel info
         *
         * @param info   sales channel info
         */
        void requestGoodsAdd(String info);

        /**
         * Update commodity information
         *
         * @param info   commodity info
         */
        void requestGoodsUpdate(String info);

        /**
         * Get sales channel info
         *
         */
        void requestSellChannels();
    }

    /**
     * Model - handles data operations and communicates with Controller
     */
    interface PublishChannelModel {

        /**
         * Load sales channel info
         *
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadSellChannels(LifecycleProvider provider, ModelCallback<List<SellChannelBean>> callback);

        /**
         * Add sales channel info
         *
         * @param info     info
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadGoodsAdd(String info, LifecycleProvider provider, ModelCallback<PublishGoodsAddBean> callback);

        /**
         * Update commodity information
         *
         * @param info     info
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadGoodsUpdate(String info, LifecycleProvider provider, ModelCallback<PublishGoodsAddBean> callback);

        /**
         * Load promotion area info
         *
         * @param provider lifecycle
         * @param callback model callback
         */
        void loadPromotionAreas(LifecycleProvider provider, ModelCallback<List<PromotionAreaBean>> callback);
    }

}
