/*
 * Forwards the sales summary request's outcome to a ModelCallback as a SalesDataBean.
 */
package com.minovik.module_home.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_home.bean.SalesDataBean;

class SalesDataSubscriber extends LoadingSubscriber {

    final ModelCallback callback;
    final SalesModelImpl model;

    SalesDataSubscriber(SalesModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }


    @Override
    protected void _onError(String code, String message, boolean showErrorToast) {
        // Calls LoadingSubscriber's handler before notifying the callback, unlike the home
        // subscribers, which skip it.
        super._onError(code, message, showErrorToast);
        callback.onError(code, message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void _onNext(Object data) {
        // A null payload still reaches onSuccess, as null, so the callback must handle a missing
        // summary.
        if (data != null) {
            callback.onSuccess((SalesDataBean) data);
        } else {
            callback.onSuccess(null);
        }
    }
}
