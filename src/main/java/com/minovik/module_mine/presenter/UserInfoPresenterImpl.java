/*
 * Requests the user info through the UserInfoModelImpl from ModelFactory with a UserInfoCallback
 * that updates the view.
 */
package com.minovik.module_mine.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_mine.contract.UserInfoContract;
import com.minovik.module_mine.model.UserInfoModelImpl;

public class UserInfoPresenterImpl extends MvpPresenter<UserInfoContract.UserInfoView>
        implements UserInfoContract.UserInfoPresenter {

    @Override
    public void requestUserInfo() {
        // No loading view is shown first; results and errors go to showUserInfo and
        // showUserInfoError.
        ModelFactory.getModel(UserInfoModelImpl.class).
                loadUserInfo(getView().getRxLifecycle(), new UserInfoCallback(this));
    }
}
