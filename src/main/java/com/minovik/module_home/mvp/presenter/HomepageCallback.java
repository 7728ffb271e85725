/*
 * Passes the homepage result back to the view of the presenter it was built with, calling getView
 * when the answer arrives rather than holding the view itself. It ends the loading view that
 * loadHomepage showed.
 */
package com.minovik.module_home.mvp.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_home.bean.HomepageBean;

/**
 * The loading view is dismissed first on both success and error; an error goes to showNotice as
 * code and message.
 */
class HomepageCallback implements ModelCallback<HomepageBean> {

    final HomePresenter presenter;

    HomepageCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HomepageBean data) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showHomepage(data);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showNotice(code, msg);
    }
}
