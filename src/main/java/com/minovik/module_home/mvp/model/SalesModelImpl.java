package com.minovik.module_home.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_home.bean.SalesCommodityListBean;
import com.minovik.module_home.bean.SalesDataBean;
import com.minovik.module_home.bean.SalesListBean;
import com.minovik.module_home.repository.HomeRepository;
import com.minovik.module_home.mvp.contract.SalesContract;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class SalesModelImpl implements SalesContract.SalesModel {

    /**
     * The contract's first parameter arrives here under this name. Both arguments go to the
     * repository unchanged.
     */
    @Override
    public void getSalesData(String skuIds, String days, LifecycleProvider provider, ModelCallback<SalesDataBean> callback) {
        RxHelper.toSubscribe(HomeRepository.getInstance().getSalesData(skuIds, days), provider, new SalesDataSubscriber(this, callback));
    }

    @Override
    public void getSalesCommodityList(LifecycleProvider provider, ModelCallback<SalesCommodityListBean> callback) {
        // Takes no filter arguments and returns the commodity list along with the available day
        // ranges.
        RxHelper.toSubscribe(HomeRepository.getInstance().getSalesCommodities(), provider, new SalesCommoditySubscriber(this, callback));
    }


    @Override
    public void getSalesList(String skuIds, Integer days, LifecycleProvider provider, ModelCallback<List<SalesListBean>> callback) {
        // days stays boxed all the way down, so a null value reaches the repository as null.
        RxHelper.toSubscribe(HomeRepository.getInstance().getSalesList(skuIds, days), provider, new SalesListSubscriber(this,callback));
    }
}
