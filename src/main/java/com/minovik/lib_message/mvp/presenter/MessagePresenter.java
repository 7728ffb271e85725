/*
 * Turns view actions into model calls. Each method first shows the loading view, then gets the
 * MessageModel from ModelFactory. It passes that model the view's Rx lifecycle and a callback that
 * dismisses the loading view once the request ends.
 */
package com.minovik.lib_message.mvp.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_message.mvp.contract.SystemMsgContract;
import com.minovik.lib_message.mvp.model.MessageModel;

/**
 * mvp-----presenter层
 * 获取model层, 并对回调数据进行传递
 */

public class MessagePresenter extends MvpPresenter<SystemMsgContract.SystemMsgView>
        implements SystemMsgContract.SystemMsgPresenter {

    @Override
    public void loadMessages(int pageNum, int limit) {
        getView().showLoadingView();
        // The page number and page size go to the server unchanged; SystemMsgCallback delivers the
        // page to showSystemMsgs.
        ModelFactory.getModel(MessageModel.class).loadSystemMsgs(pageNum, limit, getView().getRxLifecycle(), new SystemMsgCallback(this));
    }

    @Override
    public void markRead(String id) {
        getView().showLoadingView();
        ModelFactory.getModel(MessageModel.class).readMessage(id, getView().getRxLifecycle(), new MessageReadCallback(this));
    }

    @Override
    public void refresh() {
        getView().showLoadingView();
        // refresh sends the clear-all request through getUnreadCount, and MessageClearCallback
        // reports the result.
        ModelFactory.getModel(MessageModel.class).getUnreadCount(getView().getRxLifecycle(), new MessageClearCallback(this));
    }
}
