/*
 * Passes the unread-message count to the home view. On error the code and message are dropped and
 * showUnreadMsg receives null through the same call as a success, so the view must accept null.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_home.bean.SystemUnReadMsg;

/**
 * A failed count shows as no unread messages.
 */
class UnreadMsgCallback implements ModelCallback<SystemUnReadMsg> {

    final HomePresenter presenter;

    UnreadMsgCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SystemUnReadMsg data) {
        presenter.getView().showUnreadMsg(data);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.getView().showUnreadMsg(null);
    }
}
