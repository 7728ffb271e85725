package com.minovik.module_crowd.contract2;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.bean.GoodsSpaceBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * @Desc: Crowd module - publish commodity page interface/contract
 */
public interface PublishGoodsContract {

    /**
     * View - displays and manages UI states and interactions
     */
    interface PublishGoodsView extends MvpView {

        /**
         * list may be null when the response is not a List. Its elements are not type-checked, so
         * a wrong element type only fails when an item is read.
         */
        void showGoodsTypes(int page, List<PublishGoodsTypeBean> list);

        /**
         * May be null when the response is not a CrowdCommodityDetailBean.
         */
        void showCommodityDetail(CrowdCommodityDetailBean bean);

        /**
         * May be null. The add result is only forwarded when the response is a FarmerCommodityVo.
         */
        void showGoodsAdded(PublishGoodsAddBean bean);

        void showGoodsSpacesError(String code, String msg);

        void showWarning(String title, String msg);

        void showGoodsTypesError(String code, String msg);

        /**
         * code is any server string. None of this contract's requests exempts a code from the
         * shared default error handling.
         */
        void showError(String code, String msg);

        /**
         * list may be null when the response is not a List. Its elements are unchecked, as in
         * showGoodsTypes.
         */
        void showGoodsSpaces(List<GoodsSpaceBean> list);

        /**
         * Same bean type as showGoodsAdded. May be null unless the edit response is a
         * FarmerCommodityVo.
         */
        void showGoodsUpdated(PublishGoodsAddBean bean);

        /**
         * Takes a title and message, not a bean, so the text comes from the controller rather than
         * the model.
         */
        void showMessage(String title, String msg);
    }

    /**
     * Controller - handles user actions and delegates to model
     */
    interface PublishGoodsController {

        /**
         * Get commodity types
         *
         * @param pageNumber    page number
         * @param id            commodity type ID
         * @param secondClass   category name
         */
        void requestGoodsTypes(int pageNumber, String id, String secondClass);

        /**
         * Get commodity details
         *
         * @param commodityId   commodity ID
         */
        void requestCommodityDetail(Long commodityId);

        /**
         * Add commodity information
         *
         * @param goodsInfo   commodity information
         */
        void requestGoodsAdd(String goodsInfo);

        /**
         * Edit commodity information
         *
         * @param goodsInfo   commodity information
         */
        void requestGoodsUpdate(String goodsInfo);

        /**
         * Get commodity space
         *
         */
        void requestGoodsSpaces();
    }

    /**
     * Model - handles data operations and communicates with Controller
     */
    interface PublishGoodsModel extends IMvpModel {

        /**
         * Load commodity types
         *
         * @param pageNumber    page number
         * @param id            commodity type ID
         * @param secondClass   category name
         * @param provider      lifecycle
         * @param callback      model callback
         */
        void loadGoodsTypes(int pageNumber, String id, String secondClass, LifecycleProvider provider, ModelCallback<List<PublishGoodsTypeBean>> callback);

        /**
         * Get commodity details
         *
         * @param commodityId   commodity ID
         * @param provider      lifecycle
         * @param callback      model callback
         */
        void loadCommodityDetail(Long commodityId, LifecycleProvider provider, ModelCallback<CrowdCommodityDetailBean> callback);

        /**
         * Add commodity information
         *
         * @param goodsInfo   commodity information
         * @param provider    lifecycle
         * @param callback    model callback
         */
        void loadGoodsAdd(String goodsInfo, LifecycleProvider provider, ModelCallback<PublishGoodsAddBean> callback);

        /**
         * Edit commodity information
         *
         * @param goodsInfo   commodity information
         * @param provider    lifecycle
         * @param callback    model callback
         */
        void loadGoodsUpdate(String goodsInfo, LifecycleProvider provider, ModelCallback<PublishGoodsAddBean> callback);

        /**
         * Get commodity space
         *
         * @param provider    lifecycle
         * @param callback    model callback
         */
        void loadGoodsSpaces(LifecycleProvider provider, ModelCallback<List<GoodsSpaceBean>> callback);
    }

}
