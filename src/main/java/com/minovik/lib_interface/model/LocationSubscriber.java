/*
 * Turns the location response into callback calls for LocationModel. On an error,
 * LoadingSubscriber's base handling runs first, and then onError is called with the same code and
 * message.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_interface.bean.LocationBean;

class LocationSubscriber extends LoadingSubscriber {

    final LocationModel model;
    final ModelCallback callback;

    LocationSubscriber(LocationModel model, ModelCallback callback) {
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
        if (o != null && o instanceof LocationBean) {
            LocationBean bean = (LocationBean) o;

            callback.onSuccess(bean);
        } else {
            // A null or non-LocationBean value is reported as an error with empty code and
            // message, so the caller still gets a completion and can hide its loading view.
            callback.onError("","");
        }
    }
}
