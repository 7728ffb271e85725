/*
 * Adapts the home page request's outcome to a ModelCallback: data is cast to HomepageBean for
 * onSuccess, and errors go to onError.
 */
package com.minovik.module_home.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_home.bean.HomepageBean;

class HomepageSubscriber extends LoadingSubscriber {

    final ModelCallback callback;
    final HomeModelImpl model;

    HomepageSubscriber(HomeModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean showErrorToast) {
        callback.onError(code, message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void _onNext(Object data) {
        callback.onSuccess((HomepageBean) data);
    }
}
