/*
 * Lifecycle contract for a presenter bound to one view type, with attach, detach and destroy all
 * marked for the UI thread.
 */
package com.minovik.lib_common.net.root;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

public interface IMvpPresenter<V extends IMvpView> {
    @UiThread
    void attachView(@NonNull V view);

    @UiThread
    void detachView();

    @UiThread
    void destroy();
}
