/*
 * Adapts the login observable to a ModelCallback: errors get LoadingSubscriber's handling and are
 * then forwarded, while a value reaches onSuccess only if it is a non-null UserBean.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class LoginSubscriber extends LoadingSubscriber {

    private final LoginModel model;
    private final ModelCallback callback;

    LoginSubscriber(LoginModel model, ModelCallback callback) {
        super();
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String errorMsg, boolean needReload) {
        super._onError(code, errorMsg, needReload);
        callback.onError(code, errorMsg);
    }

    @Override
    public void _onNext(Object o) {
        // A null or differently typed value returns here, so the callback gets neither onSuccess
        // nor onError for it.
        if (o == null || !(o instanceof UserBean))
            return;
        UserBean userBean = (UserBean) o;
        callback.onSuccess(userBean);

    }
}
