/*
 * Opens SingleFragmentActivity through ARouter when the tip under the net error is tapped.
 */
package com.minovik.lib_common.view;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The tip under the net error opens the common network problems page.
 */
final class NetTipClickListener implements View.OnClickListener {
    final NetErrorView view;

    NetTipClickListener(NetErrorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The FragmentPath extra names the fragment route that the container activity shows; the
        // view's context starts the navigation.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/common/NetQuessionFragment")
                .navigation(view.getContext());
    }
}
