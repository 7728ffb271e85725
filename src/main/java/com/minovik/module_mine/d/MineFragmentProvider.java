/*
 * Other modules can fetch the mine screen through IMineProvider at router path /mine/MineFragment.
 * Each getMineFragment call builds a new MineFragment, and init does nothing.
 */
package com.minovik.module_mine.d;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.provider.IMineProvider;
import com.minovik.module_mine.MineFragment;

/**
 * Mine模块提供给外部调用的入口
 */
@Route(path = "/mine/MineFragment")
public class MineFragmentProvider implements IMineProvider {
    @Override
    public Fragment getMineFragment() {
        return MineFragment.newInstance();
    }

    @Override
    public void init(Context mContext) {

    }
}
