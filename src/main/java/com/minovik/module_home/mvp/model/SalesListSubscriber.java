/*
 * Forwards the sales list request's outcome to a ModelCallback as a List<SalesListBean>.
 */
package com.minovik.module_home.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_home.bean.SalesListBean;

import java.util.List;

class SalesListSubscriber extends LoadingSubscriber {

    final ModelCallback callback;
    final SalesModelImpl model;

    SalesListSubscriber(SalesModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean showErrorToast) {
        // Super runs first and receives showErrorToast, which the callback itself never sees.
        super._onError(code, message, showErrorToast);
        callback.onError(code, message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void _onNext(Object data) {
        if (data != null) {
            // The cast is unchecked: only the List type is verified at runtime, so an element of
            // the wrong type only surfaces later, when an item is read as SalesListBean.
            callback.onSuccess((List<SalesListBean>) data);
        } else {
            callback.onSuccess(null);
        }
    }
}
