/*
 * Contract for the empty-data state, which is shown with a default image or a given drawable
 * resource and then hidden again.
 */
package com.minovik.lib_common.base;

import android.support.annotation.DrawableRes;

public interface NoDataView2 {
    /**
     * 显示无数据界面 默认图片
     */
    void showNoDataView();

    /**
     * 显示无数据界面 指定图片
     */
    void showNoDataView(@DrawableRes int resId);

    /**
     * 隐藏无数据界面
     */
    void hideNoDataView();
}
