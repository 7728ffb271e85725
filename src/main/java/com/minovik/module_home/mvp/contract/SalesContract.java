/*
 * Declares the sales screen's view, presenter and model. The presenter has three void loads:
 * summary figures for a date range, the commodity list, and one commodity's sales list. Each model
 * counterpart adds a LifecycleProvider and a ModelCallback, and results reach the view only
 * through its show methods.
 */
package com.minovik.module_home.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_home.bean.SalesCommodityListBean;
import com.minovik.module_home.bean.SalesDataBean;
import com.minovik.module_home.bean.SalesListBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public interface SalesContract {

    interface SalesView extends MvpView {
        void showSalesData(SalesDataBean salesData);

        void showMessage(String code, String message);
        void showSalesCommodityList(SalesCommodityListBean salesCommodityList);

        void showSalesList(List<SalesListBean> listBeans);


    }

    interface SalesPresenter {
        /**
         * The dates are plain Strings, and this interface fixes no format for them.
         */
        void loadSalesData(String startDate, String endDate);

        void loadSalesCommodityList();

        /**
         * commodityMainId is a single String, not a list. days is boxed and may be null.
         */
        void loadSalesList(String commodityMainId, Integer days);
    }

    interface SalesModel extends IMvpModel {
        void getSalesData(String startDate, String endDate, LifecycleProvider provider, ModelCallback<SalesDataBean> callback);

        void getSalesCommodityList(LifecycleProvider provider, ModelCallback<SalesCommodityListBean> callback);


        /**
         * The callback's List<SalesListBean> type matches what showSalesList accepts.
         */
        void getSalesList(String commodityMainId, Integer days, LifecycleProvider provider, ModelCallback<List<SalesListBean>> callback);

    }

}
