/*
 * Shared Application base: loading the class sets SmartRefreshLayout's default header and footer
 * makers, and onCreate finds the current process name. Only the process named after the package
 * runs the full start-up, which stores the instance and context, then starts ARouter, Hawk, the
 * token service, the channel, a default TLS socket factory and crash reporting, in that order.
 * Other processes only give WebView a data folder suffix on Android P and later. The static
 * getters return values filled by that start-up, so they are null before it or in other processes.
 */
package com.minovik.lib_common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.webkit.WebView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import com.minovik.lib_common.token.TokenEventService;
import com.minovik.lib_common.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 *
 * <p>
 * Category: 基础Application，应用初始化都继承此类
 * </p>
 */
public class BaseApplication extends MultiDexApplication {

    private static BaseApplication instance;

    public static final boolean DEBUG = BuildConfig.DEBUG;

    private static String channelName;

    private static Context appContext;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator());
    }

    /**
     * Matches this process id against the running app processes; with no match it returns an empty
     * string, which never equals the package name, so onCreate takes the non-main branch.
     */
    private String getCurrentProcessName(){
        String processName = "";
        ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()){
            if (process.pid == pid){
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    private void initChannel() {
        channelName = com.meituan.android.walle.WalleChannelReader.getChannel(this, "");
    }

    private void initLibrary(){
        TokenEventService.getInstance(getApplicationContext());
    }

    private void initUtils(){
        com.alibaba.android.arouter.launcher.ARouter.init(this);
    }

    private void initCrashReport() {
        CrashReport.setAppChannel(appContext, channelName);
        CrashReport.setAppVersion(appContext, CommonUtils.getVersionName(appContext));
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false);
    }

    private void initHttp(){
        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .build();
    }

    private void initMainProcess() {
        // Set first so the static getters and every later step can already use them.
        instance = this;
        appContext = getApplicationContext();
        initUtils();
        initHttp();
        initLibrary();
        initChannel();
        handleSSLHandshake();
        // Must run after initChannel and the appContext assignment, because it reads both
        // channelName and appContext.
        initCrashReport();

    }

    public static String getChannel(){
        return channelName;
    }

    public static Context getContext() {
        return appContext;
    }

    public static BaseApplication getInstance() {
        return instance;
    }



    public static void handleSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context fall back to the platform defaults.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs any code that may need classes
        // from them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = getCurrentProcessName();
        if (getPackageName().equals(processName)){
            initMainProcess();
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Each non-main process gets its own WebView data folder, since from Android P
                // processes may not share one.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
