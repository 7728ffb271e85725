/*
 * Starts the two home requests through HomeModelImpl, each tied to the view's Rx lifecycle and
 * answered by its own callback, which holds this presenter. Only the homepage load shows the
 * loading view, and HomepageCallback dismisses it on either outcome; the unread count runs without
 * one.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.module_home.mvp.contract.HomeContract;
import com.minovik.module_home.mvp.model.HomeModelImpl;

/**
 * Presenter of the home page.
 */
public class HomePresenter extends MvpPresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    @Override
    public void loadUnreadMsg() {
        ModelFactory.getModel(HomeModelImpl.class).getUnreadMsg(getView().getRxLifecycle(), new UnreadMsgCallback(this));
    }

    @Override
    public void loadHomepage() {
        getView().showLoadingView();
        ModelFactory.getModel(HomeModelImpl.class).getHomepage(getView().getRxLifecycle(), new HomepageCallback(this));
    }
}
