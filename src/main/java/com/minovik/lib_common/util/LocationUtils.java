/*
 * Builds an AMap location client for high-accuracy fixes with address text, no location cache and
 * mock locations allowed. It attaches the caller's listener and starts the client before returning
 * it. Results arrive later through the listener, and only the caller holds the client to stop it.
 */
package com.minovik.lib_common.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Description: 定位工具类
 */

public class LocationUtils {

    /**
     * 创建定位客户端
     */
    public static AMapLocationClient createLocationClient(Context context, AMapLocationListener listener) {
        AMapLocationClient mapLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption = new AMapLocationClientOption();
        clientOption.setOnceLocationLatest(true);
        //获取地址描述
        clientOption.setNeedAddress(true);
        //允许mock
        clientOption.setMockEnable(true);
        //禁用缓存
        clientOption.setLocationCacheEnable(false);
        //定位模式 高精度
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mapLocationClient.setLocationListener(listener);
        //设置定位参数
        mapLocationClient.setLocationOption(clientOption);
        //停止定位
        mapLocationClient.stopLocation();
        //开始定位
        mapLocationClient.startLocation();
        return mapLocationClient;
    }

}
