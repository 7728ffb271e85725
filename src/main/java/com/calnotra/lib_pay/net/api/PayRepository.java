/*
 * Wraps the PayApi endpoints for callers. Each method copies its arguments into a HashMap under
 * fixed JSON keys, turns the map into a JSON RequestBody with CommonUtils.buildJsonBody, and
 * returns the Observable that PayApi yields. getInstance hands out one shared repository whose
 * PayApi is built from RetrofitServiceManager. The map keys must match the server's field names.
 * For example, checkAllPwd("123456", "TRADE_PWD") posts {"pwd":"123456","pwdType":"TRADE_PWD"} to
 * farmer/userCenter/allPwd/check.
 */
package com.calnotra.lib_pay.net.api;

import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.calnotra.lib_pay.bean.BaoFuPayResult;
import com.calnotra.lib_pay.bean.PayInformation;
import com.calnotra.lib_pay.net.service.PayApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class PayRepository {
    private static PayRepository instance;
    /**
     * Built when the repository is constructed, so the Retrofit service exists as soon as
     * getInstance first creates the instance.
     */
    private PayApi apiService = RetrofitServiceManager.getInstance().create(PayApi.class);

    //单例模式/创建数据仓库
    public static synchronized PayRepository getInstance() {
        // Lazy creation. The method is synchronized, so two threads calling at once cannot each
        // build a separate repository.
        if (instance == null) {
            instance = new PayRepository();
        }
        return instance;
    }

    /**
     * 核对身份证号和验证码
     * @param idCard 身份证号
     * @param msgCode 验证码
     * @return RxResponse<Object>
     */
    public Observable<RxResponse<Object>> checkNoAndMsg(String idCard, String msgCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", idCard);
        map.put("msgCode", msgCode);
        // Every method here repeats this map-to-JSON step. A null argument is still put into the
        // map, and buildJsonBody decides how it is written.
        RequestBody body = CommonUtils.buildJsonBody(map);
        return apiService.checkNoAndMsg(body);
    }

    /**
     * 获取宝付支付页面信息
     * @param tradeNo 订单号
     * @param busType 业务类型
     * @return RxResponse<PayInformation>
     */
    public Observable<RxResponse<PayInformation>> getBaoFuPayData(String tradeNo, String busType) {
        Map<String, Object> map = new HashMap<>();
        map.put("busType", busType);
        map.put("tradeNo", tradeNo);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return apiService.getBaoFuPayData(body);
    }

    /**
     * 确认宝付支付
     * @param smsCode 宝付短信验证码
     * @param tradeNo 宝付交易流水号
     * @return RxResponse<Object>
     */
    public Observable<RxResponse<Object>> confirmBaoFuPay(String smsCode, String tradeNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("smsCode", smsCode);
        map.put("tradeNo", tradeNo);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return apiService.confirmBaoFuPay(body);
    }

    /**
     * 宝付预支付
     * @param tradeNo 订单号
     * @param busType 业务类型
     * @return RxResponse<BaoFuPayResult>
     */
    public Observable<RxResponse<BaoFuPayResult>> goToBaoFuPrePay(String tradeNo, String busType) {
        // Sends the same two keys as getBaoFuPayData, but the response data is parsed into
        // BaoFuPayResult instead of PayInformation.
        Map<String, Object> map = new HashMap<>();
        map.put("busType", busType);
        map.put("tradeNo", tradeNo);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return apiService.goToBaoFuPrePay(body);
    }

    /**
     * 修改用户相关密码
     * @param newPwd  新密码
     * @param msgCode 验证码
     * @param oldPwd  旧密码
     * @param pwdType 密码种类
     * @return RxResponse<Object>
     */
    public Observable<RxResponse<Object>> updateAllPwd(String newPwd, String msgCode, String oldPwd, String pwdType) {
        // All four keys are always put in the body, even when a caller passes null for one that
        // its flow does not use.
        Map<String, Object> map = new HashMap<>();
        map.put("newPwd", newPwd);
        map.put("msgCode", msgCode);
        map.put("oldPwd", oldPwd);
        map.put("pwdType", pwdType);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return apiService.updateAllPwd(body);
    }

    /**
     * 检查密码是否正确
     * @param pwd     密码
     * @param pwdType 密码种类
     * @return RxResponse<Object>
     */
    public Observable<RxResponse<Object>> checkAllPwd(String pwd, String pwdType) {
        Map<String, Object> map = new HashMap<>();
        map.put("pwd", pwd);
        map.put("pwdType", pwdType);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return apiService.checkAllPwd(body);
    }
}
