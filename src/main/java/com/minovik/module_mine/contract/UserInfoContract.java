/*
 * Declares the view, model and presenter roles for loading the user's UserInfo, with a separate
 * view method for load errors.
 */
package com.minovik.module_mine.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_mine.bean.UserInfo;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface UserInfoContract {

    interface UserInfoModel extends IMvpModel {

        void loadUserInfo(LifecycleProvider rxLife, ModelCallback<UserInfo> callback);
    }

    interface UserInfoView extends MvpView {

        void showUserInfo(UserInfo bean);

        /**
         * Receives the code and message unchanged, including those of the 1016 case that the
         * subscriber keeps from the default error handling.
         */
        void showUserInfoError(String code, String message);
    }

    interface UserInfoPresenter {

        void requestUserInfo();
    }
}
