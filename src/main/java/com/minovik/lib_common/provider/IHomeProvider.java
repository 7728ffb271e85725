/*
 * ARouter IProvider contract for loading home data through a ModelCallback, getting and setting a
 * home fragment, and opening a goods publish page.
 */
package com.minovik.lib_common.provider;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.minovik.lib_common.net.callback.ModelCallback;

public interface IHomeProvider extends IProvider {
    void loadHomeData(boolean isRecreate, ModelCallback modelCallback);

    Fragment getHomeFragment();

    void setHomeFragment(Fragment homeFragment);

    void openGoodsPublishPage();
}
