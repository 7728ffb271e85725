/*
 * Defines the model, view and presenter roles for the system message screen. The model runs the
 * requests and reports through ModelCallback, scoped to a LifecycleProvider so results can be tied
 * to the screen's lifecycle; the presenter drives loading, refresh and marking read; the view
 * renders pages, empty state and detail navigation.
 */
package com.minovik.lib_message.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_message.bean.SystemMsg;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface SystemMsgContract {

    interface SystemMsgModel extends IMvpModel {
        /**
         * Pages are addressed by index and size; the result arrives as one SystemMsg through the
         * callback.
         */
        void loadSystemMsgs(int pageIndex, int pageSize, LifecycleProvider provider, ModelCallback<SystemMsg> callBack);
        void readMessage(String messageId, LifecycleProvider provider, ModelCallback<Object> callBack);

        /**
         * 获取未读消息个数
         */
        void getUnreadCount(LifecycleProvider provider, ModelCallback<Object> callBack);
    }

    /**
     * Display side; showEmpty and hideLoading let the presenter end the loading state whether or
     * not a page had records.
     */
    interface SystemMsgView extends MvpView {

        void showSystemMsgs(SystemMsg msgs);

        void showResult(Object result);

        void showEmpty();

        void hideLoading();

        //跳转详情
        void openDetail(String url, String title);
    }

    /**
     * Entry points the screen calls; markRead takes the same message id the model's readMessage
     * sends.
     */
    interface SystemMsgPresenter {
        void loadMessages(int pageIndex, int pageSize);

        void refresh();

        void markRead(String messageId);
    }
}
