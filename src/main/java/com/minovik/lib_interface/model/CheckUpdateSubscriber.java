/*
 * Receives the update-check result for CheckUpdateModel and passes a non-null CheckUpdate to the
 * callback's onSuccess. Any other value is dropped. Errors are not forwarded to the callback; only
 * LoadingSubscriber's own error handling runs.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class CheckUpdateSubscriber extends LoadingSubscriber {

    final CheckUpdateModel model;
    final ModelCallback callback;

    CheckUpdateSubscriber(CheckUpdateModel model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void _onNext(Object o) {

        if (o != null && o instanceof CheckUpdate) {
            CheckUpdate bean = (CheckUpdate) o;

            callback.onSuccess(bean);
        }
    }
}
