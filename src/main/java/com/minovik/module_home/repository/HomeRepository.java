/*
 * Wraps the Retrofit HomeService in one shared repository: getInstance creates it lazily, the
 * constructor builds the service proxy through RetrofitServiceManager, and each method returns the
 * service's Observable without subscribing, so a request is sent only when the caller subscribes.
 * GET calls pass their arguments straight through; the two POST calls turn their input into a JSON
 * RequestBody first.
 */
package com.minovik.module_home.repository;

import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.bean.OcIdCarBean;
import com.minovik.module_home.bean.SalesCommodityListBean;
import com.minovik.module_home.bean.SalesDataBean;
import com.minovik.module_home.bean.SalesListBean;
import com.minovik.module_home.bean.SettleInfo;
import com.minovik.module_home.bean.SystemUnReadMsg;
import com.minovik.module_home.service.HomeService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards every call to HomeService; the few POST bodies are shaped here.
 */
public class HomeRepository {

    /**
     * Set on the first getInstance call and kept for the life of the process.
     */
    private static HomeRepository instance;

    /**
     * One service proxy per repository; every method goes through it.
     */
    private HomeService service;

    /**
     * Public, so callers can also build their own repository, with its own service proxy, besides
     * the shared one.
     */
    public HomeRepository() {
        service = RetrofitServiceManager.getInstance().create(HomeService.class);
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized HomeRepository getInstance() {
        if (instance == null) {
            instance = new HomeRepository();
        }
        return instance;
    }

    public Observable<RxResponse<HomepageBean>> getHomepage() {
        return service.getHomepage();
    }

    public Observable<RxResponse<SystemUnReadMsg>> getUnreadMsg() {
        return service.getUnreadMsg();
    }

    public Observable<RxResponse<SalesCommodityListBean>> getSalesCommodities() {
        return service.getSalesCommodities();
    }

    /**
     * The first and last day of the period, as the sales page passes them.
     */
    public Observable<RxResponse<SalesDataBean>> getSalesData(String startDate, String endDate) {
        return service.getSalesData(startDate, endDate);
    }

    public Observable<RxResponse<List<SalesListBean>>> getSalesList(String commodityMainId, Integer days) {
        return service.getSalesList(commodityMainId, days);
    }

    public Observable<RxResponse<SettleInfo>> getSettleInfo() {
        return service.getSettleInfo();
    }

    /**
     * url is the uploaded picture of the ID card's front.
     */
    public Observable<RxResponse<OcIdCarBean>> getIdCardInfo(String url) {
        // The body carries only the key url, built from this one-entry map by
        // CommonUtils.buildJsonBody.
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        return service.getIdCardInfo(CommonUtils.buildJsonBody(params));
    }

    /**
     * The caller supplies the FarmerApplyVo as a JSON string.
     */
    public Observable<RxResponse<Object>> applySettle(String json) {
        // The string is sent as given, with no parsing or checks here, under a JSON media type
        // with a UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return service.applySettle(body);
    }

    public Observable<RxResponse<AuditStatusBean>> getAuditStatus() {
        return service.getAuditStatus();
    }
}
