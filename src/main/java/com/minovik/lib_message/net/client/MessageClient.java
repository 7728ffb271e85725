/*
 * A lazily created singleton that wraps the Retrofit MessageService and adapts the model's
 * arguments to each request's shape. Every method returns an unsubscribed Observable, so nothing
 * is sent until the model subscribes.
 */
package com.minovik.lib_message.net.client;

import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_message.bean.SystemMsg;
import com.minovik.lib_message.net.service.MessageService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息
 */

public class MessageClient {
    private MessageService service;
    private static MessageClient instance;

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MessageClient getInstance() {
        if (null == instance) {
            instance = new MessageClient();
        }
        return instance;
    }

    public MessageClient() {
        service = RetrofitServiceManager.getInstance().create(MessageService.class);
    }

    public Observable<RxResponse<SystemMsg>> fetchSystemMsg(int pageNum, int limit) {
        return service.getSystemMsg(pageNum, limit);
    }

    public Observable<RxResponse<Object>> setRead(String id) {
        // The id is put in a map under the key msgId and turned into a request body by
        // CommonUtils.buildJsonBody, rather than sent as a query parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("msgId", id);
        RequestBody body = CommonUtils.buildJsonBody(params);
        return service.setRead(body);
    }

    public Observable<RxResponse<String>> clearAll() {
        // This request takes no arguments and carries no body.
        return service.clearAll();
    }
}
