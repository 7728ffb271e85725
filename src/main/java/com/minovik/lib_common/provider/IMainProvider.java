/*
 * ARouter IProvider contract for switching the tab by index in an activity.
 */
package com.minovik.lib_common.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainProvider extends IProvider {
    void switchTab(int index, Activity activity);
}
