/*
 * Lazily created singleton that builds a HomeAdvertApi from RetrofitServiceManager once and
 * exposes the home advert request as an Observable of a banner list response.
 */
package com.minovik.module_main.repository;

import com.minovik.lib_common.bean.Banner;
import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.module_main.home.HomeAdvertApi;

import io.reactivex.Observable;

import java.util.List;

public class BannerRepository {
   private static BannerRepository instance;
   private HomeAdvertApi api = RetrofitServiceManager.getInstance().create(HomeAdvertApi.class);

   /**
    * The method is synchronized so that concurrent first calls cannot create two instances.
    */
   public static synchronized BannerRepository getInstance() {
      if(instance == null) {
         instance = new BannerRepository();
      }

      return instance;
   }

   public Observable<RxResponse<List<Banner>>> getBanners() {
      return this.api.getHomeAdvert();
   }
}
