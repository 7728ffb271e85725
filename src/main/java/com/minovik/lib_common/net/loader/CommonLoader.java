/*
 * Lazily created singleton that asks RetrofitServiceManager for CommonService once and keeps it.
 * Each method returns the service's Observable without subscribing to it, so no request is sent
 * until the caller subscribes. No scheduler is set here, so threading is left to the caller.
 */
package com.minovik.lib_common.net.loader;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.net.service.CommonService;
import com.minovik.lib_common.util.CommonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared calls of CommonService. Each method builds the JSON body from its arguments, keyed
 * by the parameter names; null values are left out of the body.
 */
public class CommonLoader {
    private static CommonLoader instance;
    private final CommonService service;

    private CommonLoader() {
        // Runs inside getInstance's lock, so the service is created only once.
        service = RetrofitServiceManager.getInstance().create(CommonService.class);
    }

    public static synchronized CommonLoader getInstance() {
        if (instance == null) {
            instance = new CommonLoader();
        }
        return instance;
    }

    /**
     * 推送绑定
     */
    public Observable<RxResponse<Object>> getPublishBinding(String name, String phoneNo, String type, String continueType, String code, String version) {
        // Each call builds a fresh map, so calls never share body state.
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("phoneNo", phoneNo);
        body.put("type", type);
        body.put("continueType", continueType);
        body.put("code", code);
        body.put("version", version);
        return service.getPublishBinding(CommonUtils.buildJsonBody(body));
    }

    /**
     * 游客tokenId
     */
    public Observable<RxResponse> getNormalTokenId() {
        // Sends no body, and the raw RxResponse leaves the data untyped.
        return service.getTokenId();
    }

    /**
     * 用户令牌
     */
    public Observable<RxResponse<UserBean>> getTokenIdAndPrivateKey(String phoneNo, String password, String smsVerify, String openId, String continueType) {
        // The UserBean type of the response comes from the service declaration; this method only
        // builds the body.
        Map<String, Object> body = new HashMap<>();
        body.put("phoneNo", phoneNo);
        body.put("password", password);
        body.put("smsVerify", smsVerify);
        body.put("openId", openId);
        body.put("continueType", continueType);
        return service.getTokenIdAndPrivateKey(CommonUtils.buildJsonBody(body));
    }

    /**
     * 获取验证码
     */
    public Observable<RxResponse<Object>> getVerifyCode(String phone, String busType, String imageCode, String checkKey, String codeType) {
        // Callers pass null for fields they do not use, such as imageCode and checkKey.
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("busType", busType);
        body.put("imageCode", imageCode);
        body.put("checkKey", checkKey);
        body.put("codeType", codeType);
        return service.getVerifyCode(CommonUtils.buildJsonBody(body));
    }
}
