/*
 * View contract giving access to its activity and an RxLifecycle provider, plus UI-thread hooks to
 * show and hide a loading view.
 */
package com.minovik.lib_common.net.root;

import android.app.Activity;
import android.support.annotation.UiThread;

import com.trello.rxlifecycle2.LifecycleProvider;

public interface MvpView extends IMvpView {
    Activity getActivity();

    LifecycleProvider getRxLifecycle();

    @UiThread
    void showLoadingView();

    @UiThread
    void dismissLoadingView();

}
