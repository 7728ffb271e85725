/*
 * ARouter IProvider contract that supplies a Fragment for other modules.
 */
package com.minovik.lib_common.provider;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMineProvider extends IProvider {
    Fragment getMineFragment();
}
