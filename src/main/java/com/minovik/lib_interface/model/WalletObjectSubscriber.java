/*
 * Serves WalletModel.submitPay by passing every value, null included, to onSuccess unchecked. On
 * an error, LoadingSubscriber's base handling runs first, and then the callback's onError gets the
 * same code and message.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class WalletObjectSubscriber extends LoadingSubscriber {

    final WalletModel model;
    final ModelCallback callback;

    WalletObjectSubscriber(WalletModel model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean isShow) {
        super._onError(code, message, isShow);

        callback.onError(code, message);
    }

    @Override
    public void _onNext(Object o) {
        callback.onSuccess(o);
    }
}
