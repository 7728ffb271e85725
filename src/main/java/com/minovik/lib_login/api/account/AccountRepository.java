/*
 * Builds the JSON request bodies for the login module's account calls and hands them to a single
 * Retrofit-generated AccountService, returning its RxJava Observables unsubscribed. Each method
 * copies its arguments into a map under the key names the server expects, turns the map into a
 * body with CommonUtils.buildJsonBody, and calls the matching service method. No state is kept
 * besides the service and the shared instance, so the methods can be called in any order.
 */
package com.minovik.lib_login.api.account;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_login.api.service.AccountService;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Obtained through getInstance so the whole app shares one service proxy.
 */
public class AccountRepository {

    /**
     * Created once per repository from the shared RetrofitServiceManager, so every call goes
     * through the same base URL and client configuration.
     */
    private AccountService accountService = RetrofitServiceManager.getInstance().create(AccountService.class);
    private static AccountRepository instance ;


    /**
     * Synchronized so two threads racing on the first call cannot each build a repository and
     * service.
     */
    public static synchronized AccountRepository getInstance(){
        if(instance == null){
            instance = new AccountRepository();
        }
        return instance;
    }

    /**
     * 登录
     */
    public Observable<RxResponse<UserBean>> login(String loginPhone,String loginPwd,String clientId,
                                                  String phoneCode,String registCode){
        // Map keys must match the server's field names exactly, including the mixed casing of
        // passWord and registrationId.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phoneNo", loginPhone);
        paramMap.put("passWord", loginPwd);
        paramMap.put("registrationId", clientId);
        paramMap.put("smsCode", phoneCode);
        paramMap.put("userLoginAuth", registCode);

        // One JSON object holding all five fields, sent as the body of the login POST.
        RequestBody requestBody = CommonUtils.buildJsonBody(paramMap);
        // Returns a cold Observable; no request is made until the caller subscribes.
        return accountService.loginUser(requestBody);
    }


    /**
     * 修改密码
     */
    public Observable<RxResponse<Object>> changePassword(String newPwd,String msgCode,String oldPwd,String pwdType){
        // pwdType is passed through unchanged, so one endpoint serves every kind of password
        // change the caller selects.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("newPwd",newPwd);
        paramMap.put("msgCode",msgCode);
        paramMap.put("oldPwd",oldPwd);
        paramMap.put("pwdType",pwdType);
        RequestBody requestBody = CommonUtils.buildJsonBody(paramMap);

        return accountService.updateAllPwd(requestBody);
    }

    /**
     * 重置密码
     */
    public Observable<RxResponse> resetPassword(String phoneNo, String newUserPWD, String confirmPWD, String msgCode){
        // The confirmation password goes to the server as-is; these methods do not compare
        // newUserPWD with confirmPWD.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phoneNo",phoneNo);
        paramMap.put("newUserPWD",newUserPWD);
        paramMap.put("confirmPWD",confirmPWD);
        paramMap.put("msgCode",msgCode);
        RequestBody requestBody = CommonUtils.buildJsonBody(paramMap);

        return accountService.resetPwd(requestBody);
    }

    /**
     * 获取图形验证码
     */
    public Observable<RxResponse<GraphicVerificationCodeBean>> getGraphicVerificationCode() {
        // Takes no parameters, so no body is built.
        return accountService.getImageCheckCode();
    }

    /**
     * 校验原密码
     */
    public Observable<RxResponse<Object>> checkPassword(String pwd,String pwdType){
        // Same pwdType convention as changePassword, paired with the check endpoint.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pwd",pwd);
        paramMap.put("pwdType",pwdType);
        RequestBody requestBody = CommonUtils.buildJsonBody(paramMap);

        return accountService.checkAllPwd(requestBody);
    }



}
