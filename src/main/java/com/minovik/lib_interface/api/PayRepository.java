/*
 * Builds request bodies for the payment endpoints in PayService and returns their Observables.
 * Four methods take an already serialized JSON string and wrap it in a RequestBody with a UTF-8
 * JSON media type. prePay instead builds a one-entry map and converts it with
 * CommonUtils.buildJsonBody. A shared instance comes from the synchronized getInstance.
 */
package com.minovik.lib_interface.api;

import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.service.PayService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class PayRepository {

    /**
     * The field is static, so each construction reassigns the one service shared by all
     * PayRepository objects.
     */
    private static PayService service;
    private static PayRepository instance;

    public PayRepository() {
        service = RetrofitServiceManager.getInstance().create(PayService.class);
    }

    public static synchronized PayRepository getInstance() {
        if (instance == null) {
            instance = new PayRepository();
        }
        return instance;
    }

    public Observable<RxResponse<Object>> promotionDianChouPay(String params) {
        // params is sent unchanged, with no map or serializer in between, so the caller must pass
        // a complete JSON document.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return service.promotionDianChouPay(body);
    }

    public Observable<RxResponse<Object>> settleDianChouPay(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return service.settleDianChouPay(body);
    }
    //第三方支付
    public Observable<RxResponse<ThirdPayBean>> promotionPay(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return service.promotionPay(body);
    }

    //支付配置
    public Observable<RxResponse<PromoteConfigPayWayBean>> prePay(String payAmount) {
        // The amount is kept as a String under the payAmount key, as the caller formatted it.
        Map map = new HashMap();
        map.put("payAmount", payAmount);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return service.prePay(body);
    }

    /**
     * Uses the same raw-JSON path as promotionPay but posts to the settle endpoint; both return a
     * ThirdPayBean.
     */
    public Observable<RxResponse<ThirdPayBean>> settlePay(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return service.settlePay(body);
    }

}
