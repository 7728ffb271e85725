/*
 * Delivers the token response to QiniuTokenModel's callback. On an error, LoadingSubscriber's base
 * handling runs first, and then onError gets the server code and message.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_interface.bean.QiniuTokenBean;

class QiniuTokenSubscriber extends LoadingSubscriber {

    final QiniuTokenModel model;
    final ModelCallback callback;

    QiniuTokenSubscriber(QiniuTokenModel model, ModelCallback callback) {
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
        // Only a non-null QiniuTokenBean reaches onSuccess. Any other value calls neither callback
        // method, so the caller gets no completion for it.
        if (o != null && o instanceof QiniuTokenBean) {
            QiniuTokenBean bean = (QiniuTokenBean) o;

            callback.onSuccess(bean);
        }
    }
}
