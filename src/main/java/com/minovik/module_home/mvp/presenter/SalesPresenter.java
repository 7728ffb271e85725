/*
 * Starts the three sales requests through SalesModelImpl, each tied to the view's Rx lifecycle.
 * The summary, the commodity list and the per-commodity list are independent, so they can be
 * called in any order and their answers can arrive in any order.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_home.mvp.contract.SalesContract;
import com.minovik.module_home.mvp.model.SalesModelImpl;

/**
 * Presenter of the sales analysis page. Each request gets its own callback, which looks the view
 * up when the result arrives.
 */
public class SalesPresenter extends MvpPresenter<SalesContract.SalesView> implements SalesContract.SalesPresenter {

    /**
     * The period's first and last day; the summary is the only request that shows the loading view.
     */
    @Override
    public void loadSalesData(String startDate, String endDate) {
        getView().showLoadingView();
        ModelFactory.getModel(SalesModelImpl.class).getSalesData(startDate, endDate, getView().getRxLifecycle(), new SalesDataCallback(this));
    }

    @Override
    public void loadSalesCommodityList() {
        ModelFactory.getModel(SalesModelImpl.class).getSalesCommodityList(getView().getRxLifecycle(), new SalesCommodityCallback(this));
    }

    @Override
    public void loadSalesList(String commodityMainId, Integer days) {
        // commodityMainId and days are handed to the model unchanged; days is a boxed Integer, so
        // this method does not reject null.
        ModelFactory.getModel(SalesModelImpl.class).getSalesList(commodityMainId, days, getView().getRxLifecycle(), new SalesListCallback(this));
    }
}
