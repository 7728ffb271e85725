package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;

/**
 * Passes only a well-typed graphic code to the callback; a failure gets the default handling and
 * then reaches the callback.
 */
class GraphicCodeSubscriber extends LoadingSubscriber {
    private final GraphicCodeModel model;
    private final ModelCallback callback;

    GraphicCodeSubscriber(GraphicCodeModel model, ModelCallback callback) {
        super();
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void _onNext(Object o) {
        // Null or non-bean results are dropped without any callback, so onSuccess only ever
        // receives a GraphicVerificationCodeBean.
        if (o == null || !(o instanceof GraphicVerificationCodeBean) ) {
            return;
        }
        callback.onSuccess((GraphicVerificationCodeBean) o);
    }

    @Override
    protected void _onError(String code, String errorMsg, boolean needReload) {
        super._onError(code, errorMsg, needReload);
        callback.onError(code, errorMsg);
    }
}
