/*
 * Declares the view, presenter and model for the home screen. The presenter's loads return void,
 * so results can only reach the screen through the view's show methods. The model methods take a
 * LifecycleProvider and answer through a ModelCallback rather than a return value.
 */
package com.minovik.module_home.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.bean.SystemUnReadMsg;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 *
 *  首页
 */
public interface HomeContract {

    interface HomeView extends MvpView {
        void showUnreadMsg(SystemUnReadMsg unReadMsg);
        void showHomepage(HomepageBean homepageBean);

        /**
         * Takes the same code and message pair that the subscribers hand to ModelCallback.onError.
         */
        void showNotice(String code, String message);
    }

    interface HomePresenter {
        void loadUnreadMsg();
        void loadHomepage();
    }

    interface HomeModel extends IMvpModel {
        void getUnreadMsg(LifecycleProvider provider, ModelCallback<SystemUnReadMsg> callback);
        void getHomepage(LifecycleProvider provider, ModelCallback<HomepageBean> callback);
    }

}
