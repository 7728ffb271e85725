/*
 * Declares the account endpoints as a Retrofit interface whose calls AccountRepository makes. Four
 * take a prebuilt JSON RequestBody and declare a JSON content type; the image code call is a POST
 * without a body, and each returns an Observable of RxResponse.
 */
package com.minovik.lib_login.api.service;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Implemented at runtime by Retrofit; relative paths are resolved against the base URL configured
 * in RetrofitServiceManager.
 */
public interface AccountService {


    /**
     * 登录
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("user/login")
    Observable<RxResponse<UserBean>>  loginUser(@Body RequestBody body);

    /**
     * 修改密码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("farmer/userCenter/allPwd/update")
    Observable<RxResponse<Object>>  updateAllPwd(@Body RequestBody body);

    /**
     * 重置密码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("farmer/userCenter/resetPWD")
    Observable<RxResponse>  resetPwd(@Body RequestBody body);

    /**
     * 校验原密码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("farmer/userCenter/allPwd/check")
    Observable<RxResponse<Object>>  checkAllPwd(@Body RequestBody body);

    /**
     * 获取图形验证码
     */
    @POST("sms/getImageCheckBase64")
    Observable<RxResponse<GraphicVerificationCodeBean>>  getImageCheckCode();

}
