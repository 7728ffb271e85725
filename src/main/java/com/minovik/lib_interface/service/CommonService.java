/*
 * Declares the Retrofit endpoints behind CommonRepository, each returning an RxJava Observable of
 * RxResponse. The paths are relative, so Retrofit resolves them against the base URL of the
 * instance that RetrofitServiceManager builds. Only getShopSwitch and getLocation post a
 * caller-built RequestBody; the other three methods send no body.
 */
package com.minovik.lib_interface.service;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_interface.bean.H5Switch;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.bean.SafeCenter;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * getShopSwitch has no Headers annotation, so its Content-Type comes only from the RequestBody
 * passed in.
 */
public interface CommonService {
    /**
     * 获取七牛token
     */
    @POST("farmer/upload/token")
    Observable<RxResponse<QiniuTokenBean>> getQiniuToken();

    /**
     * 获取安全相关信息
     */
    @GET("farmer/userCenter/safetyInfo")
    Observable<RxResponse<SafeCenter>> getSafetyInfo();


    /**
     * 获取H5开关
     */
    @POST("app/about/getShopSwitch")
    Observable<RxResponse<H5Switch>> getShopSwitch(@Body RequestBody body);

    /**
     * 软件更新检测
     */
    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("app/about/checkForUpdate")
    Observable<RxResponse<CheckUpdate>> checkForUpdate();

    /**
     * 获取位置信息
     */
    @Headers("Content-Type:" + "application/json; " + "charset=utf-8")
    @POST("farmer/address/location")
    Observable<RxResponse<LocationBean>> getLocation(@Body RequestBody body);

}
