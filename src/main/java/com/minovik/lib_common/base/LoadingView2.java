/*
 * Contract for showing and dismissing a screen's loading indicator.
 */
package com.minovik.lib_common.base;

public interface LoadingView2 {

    void showLoadingView();

    void dismissLoadingView();
}
