/*
 * Retrofit declarations of the three message endpoints. Each returns an RxJava Observable that
 * wraps the reply in RxResponse.
 */
package com.minovik.lib_message.net.service;

import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_message.bean.SystemMsg;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息
 */

public interface MessageService {

    /**
     * retrofit+rxjava 网络请求声明
     */
    @GET("user/message/getMessage")
    Observable<RxResponse<SystemMsg>> getSystemMsg(@Query("pageNum")int pageNum, @Query("numPerPage")int numPerPage);


    /**
     * MessageClient.setRead builds the body beforehand, so this method only posts it.
     */
    @POST("user/message/setRead")
    Observable<RxResponse<Object>> setRead(@Body RequestBody body);

    /**
     * This POST takes no body parameter; its JSON content type comes only from this static header.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("user/message/clearAllMessage")
    Observable<RxResponse<String>> clearAll();
}
