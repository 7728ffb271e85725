/*
 * Builds the OkHttp client and the Retrofit instance once, on the first getInstance call, and
 * creates service interfaces from them. Every service therefore shares the same timeouts, base
 * URL, converters and TokenInterceptor.
 */
package com.minovik.lib_common.net.manager;

import com.minovik.lib_common.net.api.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for every service: the REST base URL of ApiConfig, Gson bodies, RxJava 2
 * calls, and an OkHttp client that puts the token header on each request.
 */
public class RetrofitServiceManager {
    /**
     * Connect timeout in seconds; reads and writes get DEFAULT_READ_TIME_OUT, which is 30.
     */
    private static final int DEFAULT_TIME_OUT = 15;
    private static final int DEFAULT_READ_TIME_OUT = 30;
    private static RetrofitServiceManager instance;
    private final Retrofit retrofit;

    private RetrofitServiceManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        // Retrofit.Builder throws IllegalArgumentException when server_url does not end with '/'.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiConfig.HttpUrlConfig.server_url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitServiceManager getInstance() {
        if (instance == null) {
            instance = new RetrofitServiceManager();
        }
        return instance;
    }

    /**
     * Retrofit builds a new proxy on each call, so callers such as CommonLoader keep the result.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
