/*
 * Retrofit interface that declares six POST endpoints under the farmer/ path. Each endpoint takes
 * a prebuilt JSON RequestBody and returns an RxJava Observable of RxResponse, whose type argument
 * is what the response data is parsed into. PayRepository builds the bodies, so the JSON keys live
 * there and not here.
 */
package com.calnotra.lib_pay.net.service;

import com.minovik.lib_common.net.rx.RxResponse;
import com.calnotra.lib_pay.bean.BaoFuPayResult;
import com.calnotra.lib_pay.bean.PayInformation;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The explicit JSON Content-Type header on every method matches the bodies that buildJsonBody
 * produces. The relative paths resolve against the base URL of the Retrofit instance that created
 * this service.
 */
public interface PayApi {
    /**
     * 核对身份证号和验证码
     * @param body 身份证号和验证码
     * @return RxResponse<Object>
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("farmer/userCenter/checkNoAndMsg")
    Observable<RxResponse<Object>> checkNoAndMsg(@Body RequestBody body);

    /**
     * 获取宝付支付页面信息
     * @param body 订单信息
     * @return RxResponse<PayInformation>
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("farmer/baoFu/getBaoFuPayData")
    Observable<RxResponse<PayInformation>> getBaoFuPayData(@Body RequestBody body);

    /**
     * 确认宝付支付
     * @param body 宝付交易信息
     * @return RxResponse<Object>
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("farmer/baoFu/baoFuConfirmPay")
    Observable<RxResponse<Object>> confirmBaoFuPay(@Body RequestBody body);

    /**
     * 宝付预支付
     * @param body 宝付交易信息
     * @return RxResponse<BaoFuPayResult>
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("farmer/baoFu/goToBaoFuPrePay")
    Observable<RxResponse<BaoFuPayResult>> goToBaoFuPrePay(@Body RequestBody body);

    /**
     * 修改账户密码
     * @param body 验证码、旧密码、新密码、密码类型
     * @return RxResponse<Object>
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("farmer/userCenter/allPwd/update")
    Observable<RxResponse<Object>> updateAllPwd(@Body RequestBody body);

    /**
     * 检查账户密码
     * @param body 密码、密码类型
     * @return RxResponse<Object>
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("farmer/userCenter/allPwd/check")
    Observable<RxResponse<Object>> checkAllPwd(@Body RequestBody body);
}
