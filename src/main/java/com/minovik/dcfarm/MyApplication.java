/*
 * Application class that, after the base start-up, starts JPush with logging tied to the debug
 * flag and the channel read there; in non-main processes that channel stays null.
 */
package com.minovik.dcfarm;

import cn.jpush.android.api.JPushInterface;

import com.minovik.lib_common.BaseApplication;

/**
 *
 * <p>
 * Category: 应用自定义Application实现类
 * </p>
 */
public class MyApplication extends BaseApplication {

    private void initJPush(){
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        //极光推送初始化
        JPushInterface.init(this);
        //设置渠道
        JPushInterface.setChannel(this,BaseApplication.getChannel());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initJPush();
    }
}
