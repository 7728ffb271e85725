/*
 * Lists the Retrofit POST endpoints that PayRepository calls for payments. Every method takes a
 * RequestBody, carries a Headers annotation declaring JSON in UTF-8, and returns an Observable of
 * RxResponse wrapping either an untyped Object or a typed bean.
 */
package com.minovik.lib_interface.service;

import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.lib_interface.bean.ThirdPayBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The endpoints fall under two path groups: commodity/promotion for the promotion calls, and
 * farmer/settle for prePay and the settle calls.
 */
public interface PayService {

    /**
     * The two dianChouPay calls return RxResponse<Object>, so callers get no typed payload and can
     * only inspect the wrapper.
     */
    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("commodity/promotion/dianChouPay")
    Observable<RxResponse<Object>> promotionDianChouPay(@Body RequestBody body);


    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("farmer/settle/dianChouPay")
    Observable<RxResponse<Object>> settleDianChouPay(@Body RequestBody body);


    /**
     * 第三方支付
     */
    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("commodity/promotion/pay")
    Observable<RxResponse<ThirdPayBean>> promotionPay(@Body RequestBody body);


    /**
     * 支付方式预请求
     */
    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("farmer/settle/prePay")
    Observable<RxResponse<PromoteConfigPayWayBean>> prePay(@Body RequestBody body);

    /**
     * Shares ThirdPayBean with promotionPay, so one result handler can serve both the settle and
     * the promotion payment flows.
     */
    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("farmer/settle/pay")
    Observable<RxResponse<ThirdPayBean>> settlePay(@Body RequestBody body);


}
