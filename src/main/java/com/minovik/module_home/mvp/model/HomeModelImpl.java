/*
 * Fetches the unread count and the home page data. Each method takes a stream from the
 * HomeRepository singleton and passes it to RxHelper.toSubscribe, together with the caller's
 * LifecycleProvider and a fresh subscriber wrapping the callback. Because every call creates its
 * own subscriber, separate requests share no subscriber state.
 */
package com.minovik.module_home.mvp.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.bean.SystemUnReadMsg;
import com.minovik.module_home.repository.HomeRepository;
import com.minovik.module_home.mvp.contract.HomeContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HomeModelImpl implements HomeContract.HomeModel {

    @Override
    public void getUnreadMsg(LifecycleProvider provider, ModelCallback<SystemUnReadMsg> callback) {
        RxHelper.toSubscribe(HomeRepository.getInstance().getUnreadMsg(), provider, new UnReadMsgSubscriber(this, callback));
    }

    @Override
    public void getHomepage(LifecycleProvider provider, ModelCallback<HomepageBean> callback) {
        RxHelper.toSubscribe(HomeRepository.getInstance().getHomepage(), provider, new HomepageSubscriber(this, callback));
    }
}
