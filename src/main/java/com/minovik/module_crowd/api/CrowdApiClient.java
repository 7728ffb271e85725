/*
 * Wraps the Retrofit-generated CrowdService for the crowd module. Callers get one shared client
 * from getInstance, and each method returns the endpoint's Observable of RxResponse straight from
 * the service. Read calls pass their arguments through unchanged. Write and calculation calls
 * first turn their input into a request body, either from a JSON string the caller supplies or
 * from a map handed to CommonUtils.buildJsonBody. The service is created once per client in the
 * constructor and only read after that, so every method relies on the constructor having run.
 */
package com.minovik.module_crowd.api;

import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;
import com.minovik.module_crowd.bean.GoodsSpaceBean;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.minovik.module_crowd.bean.PromoteWayInfoBean;
import com.minovik.module_crowd.bean.PromotionAreaBean;
import com.minovik.module_crowd.bean.PromotionOverview;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;
import com.minovik.module_crowd.bean.SellChannelBean;
import com.minovik.module_crowd.net.CrowdService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrowdApiClient {
    /**
     * Shared client, created on the first call to getInstance.
     */
    private static CrowdApiClient instance;
    private CrowdService service;

    public CrowdApiClient() {
        // Builds the service proxy through the shared RetrofitServiceManager; every endpoint
        // method below calls through this one field.
        service = RetrofitServiceManager.getInstance().create(CrowdService.class);
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot both see null
     * and build two clients; later calls just return the stored one.
     */
    public static synchronized CrowdApiClient getInstance() {
        if (instance == null) {
            instance = new CrowdApiClient();
        }
        return instance;
    }

    public Observable<RxResponse<CrowdHomeBean>> getCommodityPage(String busType, int pageNum, int numPerPage) {
        return service.getCommodityPage(busType, pageNum, numPerPage);
    }

    public Observable<RxResponse<Object>> editCommodity(String json) {
        // The caller's string is sent as is, with no checks here; OkHttp encodes it as UTF-8
        // because the media type names that charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return service.editCommodity(body);
    }

    public Observable<RxResponse<List<PromotionAreaBean>>> getWarehouseList() {
        return service.getWarehouseList();
    }

    public Observable<RxResponse<List<PublishGoodsTypeBean>>> getPublishGoodsTypes(String commodityTypeId, String level) {
        return service.getPublishGoodsTypes(commodityTypeId, level);
    }

    public Observable<RxResponse<PromoteConfigPayWayBean>> getPromoteConfig(String json) {
        // Same UTF-8 JSON wrapping as editCommodity, with the raw string passed through unchecked.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return service.getPromoteConfig(body);
    }

    public Observable<RxResponse<PublishGoodsAddBean>> addCommodity(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return service.addCommodity(body);
    }

    public Observable<RxResponse<List<GoodsSpaceBean>>> getGoodsSpaces() {
        return service.getGoodsSpaces();
    }

    public Observable<RxResponse<CrowdCommodityDetailBean>> getCommodityDetail(Long commodityMainId) {
        return service.getCommodityDetail(commodityMainId);
    }

    public Observable<RxResponse<String>> putOnShelf(Long commodityId) {
        // Builds a body with a single key. For example, putOnShelf(42L) gives the map
        // {commodityId=42} before CommonUtils.buildJsonBody turns it into the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return service.putOnShelf(body);
    }

    public Observable<RxResponse<List<SellChannelBean>>> getSellChannels() {
        return service.getSellChannels();
    }

    public Observable<RxResponse<ConfigDetail>> getConfigDetail(String commoditySpecId, String wayEnum) {
        return service.getConfigDetail(commoditySpecId, wayEnum);
    }

    public Observable<RxResponse<CrowdPromoteDetailBean>> getCommodityPromotionDetail(Long commodityMainId) {
        return service.getCommodityPromotionDetail(commodityMainId);
    }

    public Observable<RxResponse<PromoteAmountCountBean>> getPromoteAmountCount(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return service.getPromoteAmountCount(body);
    }

    public Observable<RxResponse<PromoteWayInfoBean>> getPromoteWayInfo(Long commodityMainId, String buyModelConfigId, Long commoditySpecId, String farmerPromotionWayEnum) {
        // Puts all four arguments under their own key names; HashMap accepts null values, so a
        // null argument still gets its key in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("commodityMainId", commodityMainId);
        map.put("buyModelConfigId", buyModelConfigId);
        map.put("commoditySpecId", commoditySpecId);
        map.put("farmerPromotionWayEnum", farmerPromotionWayEnum);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return service.getPromoteWayInfo(body);
    }

    /**
     * Unlike the detail calls, the commodity id here is a String and goes straight into the query.
     */
    public Observable<RxResponse<PromotionOverview>> getPromotionOverview(String channelType, String commodityId) {
        return service.getPromotionOverview(channelType, commodityId);
    }

}
