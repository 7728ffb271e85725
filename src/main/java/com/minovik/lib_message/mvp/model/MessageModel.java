/*
 * Starts the message requests on behalf of the presenter. Each method takes a cold Observable from
 * the MessageClient singleton and hands it to RxHelper.toSubscribe. Along with it go the caller's
 * lifecycle provider and a subscriber that forwards the outcome to the given ModelCallback.
 */
package com.minovik.lib_message.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_message.bean.SystemMsg;
import com.minovik.lib_message.mvp.contract.SystemMsgContract;
import com.minovik.lib_message.net.client.MessageClient;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * mvp-----model层
 * Tips 使用ModelFactory.getModel()获得MessageModel实例。
 */

public class MessageModel implements SystemMsgContract.SystemMsgModel {
    @Override
    public void loadSystemMsgs(int pageNum, int limit, LifecycleProvider lifecycleProvider, ModelCallback<SystemMsg> callback) {
        // pageNum and limit reach the server as the pageNum and numPerPage query parameters.
        RxHelper.toSubscribe(MessageClient.getInstance().fetchSystemMsg(pageNum, limit), lifecycleProvider, new SystemMsgSubscriber(this, callback));
    }

    @Override
    public void readMessage(String id, LifecycleProvider lifecycleProvider, ModelCallback<Object> callback) {
        RxHelper.toSubscribe(MessageClient.getInstance().setRead(id), lifecycleProvider, new MessageReadSubscriber(this,callback));
    }

    @Override
    public void getUnreadCount(LifecycleProvider lifecycleProvider, ModelCallback<Object> callback) {
        // This sends the clear-all-messages request, and MessageClearSubscriber passes its String
        // payload on as an Object.
        RxHelper.toSubscribe(MessageClient.getInstance().clearAll(), lifecycleProvider, new MessageClearSubscriber(this, callback));
    }
}
