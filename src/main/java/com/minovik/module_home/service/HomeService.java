package com.minovik.module_home.service;

import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.bean.OcIdCarBean;
import com.minovik.module_home.bean.SalesCommodityListBean;
import com.minovik.module_home.bean.SalesDataBean;
import com.minovik.module_home.bean.SalesListBean;
import com.minovik.module_home.bean.SettleInfo;
import com.minovik.module_home.bean.SystemUnReadMsg;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative and resolve against the Retrofit base URL. A null query value leaves the
 * parameter out of the request.
 */
public interface HomeService {

    /**
     * 首页数据
     */
    @GET("farmer/home/homepage")
    Observable<RxResponse<HomepageBean>> getHomepage();

    /**
     * 未读消息数
     */
    @GET("user/message/unReadCount")
    Observable<RxResponse<SystemUnReadMsg>> getUnreadMsg();

    /**
     * 销售分析-商品列表及天数选项
     */
    @GET("farmer/sales/commodityList")
    Observable<RxResponse<SalesCommodityListBean>> getSalesCommodities();

    /**
     * 销售分析-时间段汇总, both dates as yyyy-MM-dd
     */
    @GET("farmer/sales/data")
    Observable<RxResponse<SalesDataBean>> getSalesData(@Query("startDate") String startDate,
                                                       @Query("endDate") String endDate);

    /**
     * 销售分析-每日销量
     */
    @GET("farmer/sales/list")
    Observable<RxResponse<List<SalesListBean>>> getSalesList(@Query("commodityMainId") String commodityMainId,
                                                             @Query("days") Integer days);

    /**
     * 入驻说明
     */
    @GET("farmer/settle/settleInfo")
    Observable<RxResponse<SettleInfo>> getSettleInfo();

    /**
     * 身份证识别
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("farmer/settle/idCardOcr")
    Observable<RxResponse<OcIdCarBean>> getIdCardInfo(@Body RequestBody body);

    /**
     * 入驻申请
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("farmer/settle/apply")
    Observable<RxResponse<Object>> applySettle(@Body RequestBody body);

    /**
     * 入驻审核状态
     */
    @GET("farmer/settle/auditStatus")
    Observable<RxResponse<AuditStatusBean>> getAuditStatus();
}
