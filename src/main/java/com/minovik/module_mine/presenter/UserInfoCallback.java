/*
 * Passes the user info or its error straight to UserInfoView, without touching any loading view.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_mine.bean.UserInfo;

class UserInfoCallback implements ModelCallback<UserInfo> {

    private final UserInfoPresenterImpl presenter;

    UserInfoCallback(UserInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfo bean) {
        // No dismissLoadingView here, since UserInfoPresenterImpl never shows one.
        presenter.getView().showUserInfo(bean);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().showUserInfoError(code, message);
    }
}
