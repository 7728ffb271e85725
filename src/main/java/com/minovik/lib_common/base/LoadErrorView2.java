/*
 * Contract for showing and hiding a screen's load-error state.
 */
package com.minovik.lib_common.base;

public interface LoadErrorView2 {

    void showLoadErrorView();

    void hideLoadErrorView();
}
