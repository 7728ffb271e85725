/*
 * Reports the user info request to a ModelCallback, casting non-null values to UserInfo, and lets
 * one error code bypass the base LoadingSubscriber error handling.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_mine.bean.UserInfo;

class UserInfoSubscriber extends LoadingSubscriber {

    private final UserInfoModelImpl model;

    private final ModelCallback callback;

    UserInfoSubscriber(UserInfoModelImpl model, ModelCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    /**
     * A null code throws NullPointerException at the equals test before any handling.
     */
    @Override
    protected void _onError(String code, String message, boolean isNetError) {
        // error code 1016 skips the default error handling and only reaches the callback
        if (!code.equals(ErrorCode.ERROR_NOT_FARMER1016)) {
            super._onError(code, message, isNetError);
        }
        // Every error reaches the callback, whether or not the default handling ran.
        callback.onError(code, message);
    }

    @Override
    public void _onNext(Object vo) {
        // A null value is dropped; any non-UserInfo value throws ClassCastException at the cast.
        if (vo != null) {
            callback.onSuccess((UserInfo) vo);
        }
    }
}
