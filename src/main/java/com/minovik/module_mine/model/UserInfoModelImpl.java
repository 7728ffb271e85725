/*
 * Loads the user info from MineRepository and subscribes a UserInfoSubscriber with the caller's
 * lifecycle, which reports the result to the callback.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.bean.UserInfo;
import com.minovik.module_mine.repository.MineRepository;
import com.minovik.module_mine.contract.UserInfoContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class UserInfoModelImpl implements UserInfoContract.UserInfoModel {

    @Override
    public void loadUserInfo(LifecycleProvider rxLife, ModelCallback<UserInfo> callback) {
        // The three-argument toSubscribe gets rxLife along with the subscriber.
        RxHelper.toSubscribe(MineRepository.getInstance().
                getUserInfo(), rxLife, new UserInfoSubscriber(this, callback));
    }
}
