/*
 * Delivers the settlePay response for PayModel.thirdPay to its callback. On an error,
 * LoadingSubscriber's base handling runs first, and then onError gets the same code and message.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_interface.bean.ThirdPayBean;

class ThirdPayBeanSubscriber extends LoadingSubscriber {

    final PayModel model;
    final ModelCallback callback;

    ThirdPayBeanSubscriber(PayModel model, ModelCallback callback) {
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
        // A ThirdPayBean is passed through, while null or any other type becomes onSuccess(null).
        // Every value therefore ends in onSuccess, and the callback must accept null.
        if (o != null && o instanceof ThirdPayBean) {
            ThirdPayBean bean = (ThirdPayBean) o;

            callback.onSuccess(bean);
        } else {
            callback.onSuccess(null);
        }
    }
}
