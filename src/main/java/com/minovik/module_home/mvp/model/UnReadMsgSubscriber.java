/*
 * Adapts the unread count request's outcome to a ModelCallback as a SystemUnReadMsg.
 */
package com.minovik.module_home.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_home.bean.SystemUnReadMsg;

class UnReadMsgSubscriber extends LoadingSubscriber {

    final ModelCallback callback;
    final HomeModelImpl model;

    UnReadMsgSubscriber(HomeModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean showErrorToast) {
        // Like HomepageSubscriber, this skips the super handler and does not read showErrorToast,
        // so only the callback is told of the error.
        callback.onError(code, message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void _onNext(Object data) {
        // Null data still counts as success, so the callback must accept a null message object.
        if (data != null) {
            callback.onSuccess((SystemUnReadMsg) data);
        } else {
            callback.onSuccess(null);
        }
    }
}
