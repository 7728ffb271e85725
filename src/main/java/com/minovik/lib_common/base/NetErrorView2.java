/*
 * Contract for showing and hiding a screen's network-error state.
 */
package com.minovik.lib_common.base;

public interface NetErrorView2 {

    void showNetWorkErrView();

    void hideNetWorkErrView();
}
