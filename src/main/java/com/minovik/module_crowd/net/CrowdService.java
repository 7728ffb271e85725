/*
 * Declares the Retrofit endpoints of the crowd module, each returning an Observable of RxResponse
 * with the payload type the server sends back. Read calls use GET with @Query parameters. Writes
 * and calculations use POST with a prebuilt RequestBody and a JSON Content-Type header. The paths
 * are relative and resolve against the base URL of the Retrofit instance that creates the proxy;
 * CrowdApiClient builds the bodies and calls these methods.
 */
package com.minovik.module_crowd.net;

import com.minovik.lib_common.net.rx.RxResponse;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CrowdService {
    @GET("commodity/manage/page")
    Observable<RxResponse<CrowdHomeBean>> getCommodityPage(@Query("busType") String busType,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("numPerPage") int numPerPage);

    /**
     * The body must already be JSON; this header and the body's media type both declare it.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("commodity/manage/edit")
    Observable<RxResponse<Object>> editCommodity(@Body RequestBody body);

    @GET("commodity/channel/warehouseList")
    Observable<RxResponse<List<PromotionAreaBean>>> getWarehouseList();

    @GET("commodity/manage/getCommodityTypeList")
    Observable<RxResponse<List<PublishGoodsTypeBean>>> getPublishGoodsTypes(@Query("commodityTypeId")String commodityTypeId,@Query("level")String level);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("commodity/promotion/config")
    Observable<RxResponse<PromoteConfigPayWayBean>> getPromoteConfig(@Body RequestBody body);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("commodity/manage/add")
    Observable<RxResponse<PublishGoodsAddBean>> addCommodity(@Body RequestBody body);

    @GET("commodity/manage/getUnitOfMeasurement")
    Observable<RxResponse<List<GoodsSpaceBean>>> getGoodsSpaces();

    @GET("commodity/manage/getCommodityDetail")
    Observable<RxResponse<CrowdCommodityDetailBean>> getCommodityDetail(@Query("commodityMainId") Long commodityMainId);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("commodity/manage/onShelf")
    Observable<RxResponse<String>> putOnShelf(@Body RequestBody body);

    @GET("commodity/channel/list")
    Observable<RxResponse<List<SellChannelBean>>> getSellChannels();

    @GET("commodity/promotion/getConfigDetail")
    Observable<RxResponse<ConfigDetail>> getConfigDetail(@Query("commoditySpecId") String commoditySpecId, @Query("wayEnum") String wayEnum);

    @GET("commodity/manage/getCommodityPromotionDetail")
    Observable<RxResponse<CrowdPromoteDetailBean>> getCommodityPromotionDetail(@Query("commodityMainId") Long commodityMainId);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("commodity/promotion/amount/count")
    Observable<RxResponse<PromoteAmountCountBean>> getPromoteAmountCount(@Body RequestBody body);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("commodity/manage/getPromotionInfo")
    Observable<RxResponse<PromoteWayInfoBean>> getPromoteWayInfo(@Body RequestBody body);

    @GET("commodity/promotion/overview")
    Observable<RxResponse<PromotionOverview>> getPromotionOverview(@Query("channelType") String channelType, @Query("commodityId") String commodityId);
}
