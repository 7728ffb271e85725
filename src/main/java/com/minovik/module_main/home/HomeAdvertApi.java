package com.minovik.module_main.home;

import com.minovik.lib_common.bean.Banner;
import com.minovik.lib_common.net.rx.RxResponse;

import d.a.C;

import java.util.List;

import retrofit2.http.GET;

/**
 * Relative path, so Retrofit resolves it against the base URL.
 */
public interface HomeAdvertApi {

    @GET("app/about/initHomeAdvert")
    C<RxResponse<List<Banner>>> getHomeAdvert();
}
