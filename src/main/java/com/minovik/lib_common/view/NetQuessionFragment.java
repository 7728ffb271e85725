/*
 * Fragment reachable through ARouter at its route path. It shows the fm_net_quession layout under
 * a toolbar titled for common network problems; loadData does nothing, so the content is static.
 */
package com.minovik.lib_common.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.R;
import com.minovik.lib_common.base.BaseFragment;

/**
 * 文件描述： 常见网络问题Fragment
 */
@Route(path = "/common/NetQuessionFragment")
public class NetQuessionFragment extends BaseFragment {

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_net_quession;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("常见网络问题");
    }

    @Override
    public void loadData() {

    }
}
