/*
 * Keeps tokens current in the background through one shared instance from getInstance. The
 * constructor posts RefreshTask to a Handler on the creating thread's looper, and the task repeats
 * every 25 minutes until release clears it. refreshToken rebuilds credentials from Hawk storage
 * for a re-login, requestNormalToken fetches a general token, and the subscriber classes write
 * replies back into storage and this object's fields. Three failures in a row end retrying:
 * logoutAndGoHome wipes login data and opens the main screen.
 */
package com.minovik.lib_common.token;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.Md5Utils;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxHelper;

/**
 * 用户token过期刷新等事件的处理
 *
 */
public class TokenEventService {
    private static final String TAG = "TokenEventService";
    private Context context;
    private static TokenEventService instance;
    /**
     * Static and changed by the subscribers; requestRefreshToken logs out once this reaches 3 and
     * resets it to 0.
     */
    public static int loginFailCount;
    public static int tokenFailCount;

    UserBean user;
    Handler handler;
    /**
     * Set true by the token and binding subscribers; while false, each RefreshTask run asks for a
     * general token.
     */
    boolean tokenReady = false;
    /**
     * 25 × 60 × 1000 = 1,500,000 ms between RefreshTask runs.
     */
    long refreshIntervalMs = 25L * 60L * 1000L; //25分钟登录一次
    public Runnable refreshTask = new RefreshTask(this);


    /**
     * Posting here starts the first RefreshTask run as soon as the looper processes it.
     */
    public TokenEventService(Context context) {
        this.context = context;
        handler = new Handler();
        handler.post(refreshTask);
    }

    /**
     * 释放
     */
    public static void release() {
        synchronized (TokenEventService.class) {
            if (instance != null) {
                instance.stopHandler();
                instance = null;
            }
        }
    }

    /**
     * 停止handler
     */
    private void stopHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Pending runs are removed before the reference is dropped, so no scheduled
            // RefreshTask runs after release.
            handler = null;
        }
    }

    /**
     * 登录失败或token过期时,清除登录信息并跳转到主界面
     */
    final void logoutAndGoHome() {
        // Clears the stored user, token id, login type, open id and SMS code, so later RefreshTask
        // runs find no stored user and skip the re-login.
        Hawk.delete("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        Hawk.delete("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        Hawk.delete("dc.framework.utils.Constants_LOGIN_TYPE");
        Hawk.delete("dc.framework.utils.Constants_WX_OPENID");
        Hawk.delete("dc.framework.utils.Constants_SMS_CODE");
        // Code 1 with no value is posted so event subscribers can react to the logout.
        EventBusHelper.postEvent(new ValueHolder<String>(1));

        ARouter.getInstance()
                .build("/main/MainActivity")
                .withInt("position", 2)
                .navigation();
    }

    public void refreshToken() {
        Log.e("TokenEventService","getRefreshToken");
        if (Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key") && Hawk.contains("dc.framework.utils.Constants_LOGIN_TYPE")) {
            // Login type 2 sends phone and password, and type 1 sends the phone plus an SMS
            // digest. Any other type sends all credentials as null.
            int type = (Integer) Hawk.get("dc.framework.utils.Constants_LOGIN_TYPE");
            user = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
            UserBean.UserInfoDTOEntity userInfo = user.getUserInfoDTO();
            String phoneNo = null;
            String password = null;
            String smsVerify = null;
            String continueType = "APP";
            if (type == 2) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.phoneNo) && !TextUtils.isEmpty(userInfo.password)) {
                    phoneNo = userInfo.phoneNo;
                    password = userInfo.password;
                }
            } else if (type == 1) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.phoneNo)) {
                    phoneNo = userInfo.phoneNo;
                    if (Hawk.contains("dc.framework.utils.Constants_SMS_CODE") && !TextUtils.isEmpty((CharSequence) Hawk.get("dc.framework.utils.Constants_SMS_CODE"))) {
                        String smsCode = (String) Hawk.get("dc.framework.utils.Constants_SMS_CODE");
                        // Hashes "APP" + phone + stored SMS code; for example, phone 13800000000
                        // and code 1234 hash the string APP138000000001234.
                        smsVerify = Md5Utils.md5(continueType + userInfo.phoneNo + smsCode);
                    }
                }
            }
            requestRefreshToken(phoneNo, password, smsVerify, null, continueType);
        }
    }

    public static TokenEventService getInstance(Context context) {

        // Only the first caller's context is kept; contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (TokenEventService.class) {
                if (instance == null) {
                    instance = new TokenEventService(context);
                }
            }
        }
        return instance;
    }

    private void requestRefreshToken(String phoneNo, String password, String smsVerify, String openId, String continueType) {
        // Below three failures a request is sent; at three the counter resets to 0 and the user is
        // logged out instead.
        if (loginFailCount < 3) {
            RxHelper.toSubscribe(CommonLoader.getInstance().getTokenIdAndPrivateKey(phoneNo, password, smsVerify, openId, continueType), new LoginRefreshSubscriber(this));
        } else {
            loginFailCount = 0;
            logoutAndGoHome();
        }
    }

    public void requestNormalToken() {
        if (tokenFailCount < 3) {
            Log.e("TokenEventService","getNomalToken");
            RxHelper.toSubscribe(CommonLoader.getInstance().getNormalTokenId(), new NormalTokenSubscriber(this));
        }
        else {
            tokenFailCount = 0;
            logoutAndGoHome();
        }
    }

    public void requestPublishBinding(String continueType) {
        Log.e("TokenEventService","getPublishBinding");
        String name = CommonUtils.getDeviceModel();
        String type = "android";
        String version = CommonUtils.toStringSafe(Build.VERSION.SDK_INT);
        String code = "FBC_FARMER_APP";
        String phoneNo = "";
        if (Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key") && Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null) {
            UserBean userBean = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
            UserBean.UserInfoDTOEntity userInfoDTOEntity = userBean.getUserInfoDTO();
            if (userInfoDTOEntity != null && !TextUtils.isEmpty(userInfoDTOEntity.phoneNo)) {
                phoneNo = userInfoDTOEntity.phoneNo;
            }
        }
        RxHelper.toSubscribe(CommonLoader.getInstance().getPublishBinding(name, phoneNo, type, continueType, code, version), new PublishBindingSubscriber(this));
    }


}
