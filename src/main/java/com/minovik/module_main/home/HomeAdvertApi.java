/*
 * Declares a Retrofit GET call to app/about/initHomeAdvert that emits the home banner list,
 * wrapped in RxResponse, through an RxJava Observable.
 */
package com.minovik.module_main.home;

import com.minovik.lib_common.bean.Banner;
import com.minovik.lib_common.net.rx.RxResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface HomeAdvertApi {

    @GET("app/about/initHomeAdvert")
    Observable<RxResponse<List<Banner>>> getHomeAdvert();
}
