/*
 * Retrofit endpoint declarations shared across modules; the JSON endpoints return an RxResponse
 * envelope suited to RxHelper.toSubscribe, while download returns the raw body.
 */
package com.minovik.lib_common.net.service;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.rx.RxResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 公共Api service接口
 */
public interface CommonService {
    /**
     * 获取推送信息并绑定
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("app/push/pushBinding")
    Observable<RxResponse<Object>> getPublishBinding(@Body RequestBody requestBody);

    /**
     * 游客tokenId
     */
    @POST("token/visitor")
    Observable<RxResponse> getTokenId();

    /**
     * 用户令牌
     * post 方式
     */
    @POST("user/getTokenIdAndPrivateKey")
    Observable<RxResponse<UserBean>> getTokenIdAndPrivateKey(@Body RequestBody requestBody);

    /**
     * 获取验证码
     *
     * @param body 请求体
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("sms/getCodeMsg")
    Observable<RxResponse<Object>> getVerifyCode(@Body RequestBody body);

    @Streaming //使用返回Respense内显示文件内容
    @GET
        //定义下载路径,url地址为你要下载的路径url
    Observable<ResponseBody> download(@Url String url);

}
