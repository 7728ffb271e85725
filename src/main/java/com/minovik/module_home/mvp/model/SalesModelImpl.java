/*
 * Issues the three sales requests. Each method takes the matching stream from the HomeRepository
 * singleton and passes it to RxHelper.toSubscribe, together with the caller's LifecycleProvider
 * and a new subscriber. Each subscriber casts the payload to the type its ModelCallback expects,
 * so the repository methods and the subscribers must agree on that type.
 */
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
     * Both arguments go to the repository unchanged.
     */
    @Override
    public void getSalesData(String startDate, String endDate, LifecycleProvider provider, ModelCallback<SalesDataBean> callback) {
        RxHelper.toSubscribe(HomeRepository.getInstance().getSalesData(startDate, endDate), provider, new SalesDataSubscriber(this, callback));
    }

    @Override
    public void getSalesCommodityList(LifecycleProvider provider, ModelCallback<SalesCommodityListBean> callback) {
        // This takes no parameters, since the commodity list request carries no filter.
        RxHelper.toSubscribe(HomeRepository.getInstance().getSalesCommodities(), provider, new SalesCommoditySubscriber(this, callback));
    }


    @Override
    public void getSalesList(String commodityMainId, Integer days, LifecycleProvider provider, ModelCallback<List<SalesListBean>> callback) {
        // commodityMainId and days reach the repository as given, so a null days is forwarded
        // rather than defaulted here.
        RxHelper.toSubscribe(HomeRepository.getInstance().getSalesList(commodityMainId, days), provider, new SalesListSubscriber(this,callback));
    }
}
