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

import d.a.C;

import g.J;
import g.V;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over CrowdService. Each method only shapes its arguments into what the service
 * declares and returns the service result unchanged.
 */
public class CrowdApiClient {
    private static CrowdApiClient instance;
    private CrowdService service;

    /**
     * The service is created once per client, so every caller of getInstance reuses it.
     */
    public CrowdApiClient() {
        service = RetrofitServiceManager.getInstance().create(CrowdService.class);
    }

    /**
     * Creates one shared client on first use. It is synchronized so two threads racing on the
     * first call cannot each build one.
     */
    public static synchronized CrowdApiClient getInstance() {
        if (instance == null) {
            instance = new CrowdApiClient();
        }
        return instance;
    }

    public C<RxResponse<CrowdHomeBean>> getCommodityPage(String busType, int pageNum, int numPerPage) {
        return service.getCommodityPage(busType, pageNum, numPerPage);
    }

    /**
     * The caller supplies the whole request as a JSON string. The content type given here matches
     * the Content-Type header on the service method, so keep the two in step.
     */
    public C<RxResponse<Object>> editCommodity(String json) {
        V body = V.create(J.b("application/json;charset=UTF-8"), json);
        return service.editCommodity(body);
    }

    public C<RxResponse<List<PromotionAreaBean>>> getWarehouseList() {
        return service.getWarehouseList();
    }

    public C<RxResponse<List<PublishGoodsTypeBean>>> getPublishGoodsTypes(String commodityTypeId, String level) {
        return service.getPublishGoodsTypes(commodityTypeId, level);
    }

    /**
     * Same JSON-string pattern as editCommodity.
     */
    public C<RxResponse<PromoteConfigPayWayBean>> getPromoteConfig(String json) {
        V body = V.create(J.b("application/json;charset=UTF-8"), json);
        return service.getPromoteConfig(body);
    }

    public C<RxResponse<PublishGoodsAddBean>> addCommodity(String json) {
        V body = V.create(J.b("application/json;charset=UTF-8"), json);
        return service.addCommodity(body);
    }

    public C<RxResponse<List<GoodsSpaceBean>>> getGoodsSpaces() {
        return service.getGoodsSpaces();
    }

    public C<RxResponse<CrowdCommodityDetailBean>> getCommodityDetail(Long commodityMainId) {
        return service.getCommodityDetail(commodityMainId);
    }

    /**
     * Sends a body with the single key commodityId.
     */
    public C<RxResponse<String>> putOnShelf(Long commodityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        V body = CommonUtils.buildJsonBody(map);
        return service.putOnShelf(body);
    }

    public C<RxResponse<List<SellChannelBean>>> getSellChannels() {
        return service.getSellChannels();
    }

    public C<RxResponse<ConfigDetail>> getConfigDetail(String commoditySpecId, String wayEnum) {
        return service.getConfigDetail(commoditySpecId, wayEnum);
    }

    public C<RxResponse<CrowdPromoteDetailBean>> getCommodityPromotionDetail(Long commodityMainId) {
        return service.getCommodityPromotionDetail(commodityMainId);
    }

    /**
     * Same JSON-string pattern as editCommodity.
     */
    public C<RxResponse<PromoteAmountCountBean>> getPromoteAmountCount(String json) {
        V body = V.create(J.b("application/json;charset=UTF-8"), json);
        return service.getPromoteAmountCount(body);
    }

    /**
     * All four values go into one body under the server's field names. HashMap accepts null
     * values, so missing ids are still put under their keys.
     */
    public C<RxResponse<PromoteWayInfoBean>> getPromoteWayInfo(Long commodityMainId, String buyModelConfigId, Long commoditySpecId, String farmerPromotionWayEnum) {
        Map<String, Object> map = new HashMap<>();
        map.put("commodityMainId", commodityMainId);
        map.put("buyModelConfigId", buyModelConfigId);
        map.put("commoditySpecId", commoditySpecId);
        map.put("farmerPromotionWayEnum", farmerPromotionWayEnum);
        V body = CommonUtils.buildJsonBody(map);
        return service.getPromoteWayInfo(body);
    }

    public C<RxResponse<PromotionOverview>> getPromotionOverview(String channelType, String commodityId) {
        return service.getPromotionOverview(channelType, commodityId);
    }

}
